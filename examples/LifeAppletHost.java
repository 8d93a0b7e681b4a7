// Stands in for the browser's applet host, which no longer runs on current Java:
// it creates the applet and calls init() and start(), nothing more.
public class LifeAppletHost {
    public static void main(String[] args) {
        LifeApplet applet = new LifeApplet();
        // Order matters: start() works on what init() has built.
        applet.init();
        applet.start();
    }
}
