/*
 * Window listener that ends the whole JVM with exit status zero as soon as the window is closed.
 */
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    private final GrafickyViewer mainApp;
    
    WindowCloseHandler ( GrafickyViewer c ) {
        mainApp=c;
    }
    public void windowClosing ( WindowEvent e ) {
        System.exit( 0 );
    }
}
