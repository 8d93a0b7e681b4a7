/*
 * Applet that creates a GrafickySimulator at position 50,50 sized 550 by 550, showing it on start
 * and hiding it on stop.
 */
import java.applet.Applet;

public class LifeApplet extends Applet {
    GrafickySimulator life1;

    public LifeApplet() {
    }

public void init() {
    life1 = new GrafickySimulator();
    life1.setLocation( 50, 50 );
    life1.setSize( 550, 550 );
    
}

public void start () {
    life1.setVisible( true );
}

public void stop () {
    life1.setVisible( false );
}

}
