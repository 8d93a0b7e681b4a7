/**
 * Loop for its own thread: while wait is false, it repaints the viewer, spins until isNotPlotted
 * clears, then computes one generation.
 */
public class TxtSimulator implements Runnable {

    Prostredie miska;
    GrafickyViewer zobrazenie;
    volatile boolean wait = true;

    public TxtSimulator(Prostredie m, GrafickyViewer z) {
        miska = m;
        zobrazenie = z;
    }

   public void run() {
        while ( true ) {
            if (wait) continue;
            zobrazenie.isNotPlotted = true;
            zobrazenie.repaint();
            while (zobrazenie.isNotPlotted);
            miska.urobKrok();
        }
   }
}
