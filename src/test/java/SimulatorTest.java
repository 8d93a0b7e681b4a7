/*
 * Exercises the running program through LifeApplet, opened once before all tests; its window is
 * shared, so tests that hide or start it leave it as they found it. Other tests build a dish,
 * viewer and simulator by hand to check that steps wait for painting and how cells are coloured.
 * One test runs this class's main in a child JVM to check that closing the window ends the
 * process.
 */
import static org.junit.Assert.*;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;

public class SimulatorTest {
    static LifeApplet applet;

    @BeforeClass
    public static void otvor() {
        applet = new LifeApplet();
        applet.init();
        applet.start();
    }

    // the child process of zatvorenieOknaUkonciProgram
    public static void main(String[] args) {
        otvor();
        // dispatchEvent runs the close handler at once. The exit(3) below is reached only if that
        // handler returns without ending the JVM, and the parent, which expects 0, then fails.
        applet.life1.dispatchEvent(new WindowEvent(applet.life1, WindowEvent.WINDOW_CLOSING));
        System.exit(3);
    }

    @Test
    public void appletUkazeASkryjeSimulator() {
        GrafickySimulator okno = applet.life1;
        assertTrue(okno.isShowing());
        assertEquals(new Rectangle(50, 50, 550, 550), okno.getBounds());
        assertTrue(okno.zobrazenie.isShowing());
        applet.stop();
        assertFalse(okno.isVisible());
        applet.start();
    }

    @Test
    public void tlacidloSpustiVyvoj() throws Exception {
        GrafickySimulator okno = applet.life1;
        Thread.sleep(1000);
        int[][] pred = new int[okno.miska.xSize][];
        for (int x=0; x<okno.miska.xSize; x++) pred[x] = okno.miska.hodnota[x].clone();
        // The click is dispatched on the event thread and flips the wait flag, after which the
        // dish must change within five seconds.
        EventQueue.invokeAndWait(() -> okno.start.dispatchEvent(
            new ActionEvent(okno.start, ActionEvent.ACTION_PERFORMED, "")));
        long koniec = System.currentTimeMillis() + 5000;
        boolean zmena = false;
        while (!zmena && System.currentTimeMillis() < koniec) {
            Thread.sleep(100);
            for (int x=0; x<okno.miska.xSize; x++) zmena |= !java.util.Arrays.equals(pred[x], okno.miska.hodnota[x]);
        }
        // Pauses the simulator again so the shared dish stays still for the other tests.
        okno.simulator.wait = true;
        assertTrue(zmena);
    }

    @Test
    public void krokCakaNaVykreslenie() throws Exception {
        Prostredie p = new Prostredie(3, 3, 1, 0.1, 0.4);
        p.hodnota[0][0] = 1;
        GrafickyViewer v = new GrafickyViewer("", p);
        TxtSimulator s = new TxtSimulator(p, v);
        s.wait = false;
        Thread t = new Thread(s);
        // Daemon, so this thread cannot keep the test JVM alive.
        t.setDaemon(true);
        t.start();
        // never shown, so the repaint plots nothing and no step may follow
        Thread.sleep(500);
        assertArrayEquals(new int[][] {{1,0,0},{0,0,0},{0,0,0}}, p.hodnota);
        // Painting by hand lets a step through. Under the 0.9..3.6 rule the corner's three
        // neighbours grow, and a second step would make the corner decay.
        v.paint(new BufferedImage(v.sizeX, v.sizeY, BufferedImage.TYPE_INT_RGB).createGraphics());
        Thread.sleep(500);
        assertArrayEquals(new int[][] {{1,1,0},{1,1,0},{0,0,0}}, p.hodnota);
    }

    @Test
    public void zatvorenieOknaUkonciProgram() throws Exception {
        Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "SimulatorTest").inheritIO().start();
        try {
            assertTrue(p.waitFor(60, TimeUnit.SECONDS));
            assertEquals(0, p.exitValue());
        } finally {
            // Kills the child if it is still running, for example after the 60 second wait runs
            // out.
            p.destroyForcibly();
        }
    }

    @Test
    public void plotFarbiBunkuOdModrejPoFialovu() {
        Prostredie p = new Prostredie(3, 1, 2, 0.1, 0.4);
        p.hodnota = new int[][] {{0},{1},{2}};
        GrafickyViewer v = new GrafickyViewer("", p);
        BufferedImage obraz = new BufferedImage(v.sizeX, v.sizeY, BufferedImage.TYPE_INT_RGB);
        v.paint(obraz.createGraphics());
        // Cell (x, 0) lands at pixel (50 + x, 51). Red rises with the value, 1 of 2 levels giving
        // 0x7f and 2 of 2 giving 0xff, while blue stays full; the mask drops alpha.
        assertEquals(0x0000ff, obraz.getRGB(50, 51) & 0xffffff);
        assertEquals(0x7f00ff, obraz.getRGB(51, 51) & 0xffffff);
        assertEquals(0xff00ff, obraz.getRGB(52, 51) & 0xffffff);
    }
}
