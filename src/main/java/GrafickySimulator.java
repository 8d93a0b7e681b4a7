/*
 * Opens the Life window: a 400 by 400 dish seeded at random, a GrafickyViewer drawing it in the
 * centre and four buttons along the bottom. One Prostredie is shared by the viewer, a TxtSimulator
 * on its own thread and the button handler on the AWT event thread. Start/Stop only flips the
 * simulator's wait flag, because the thread is started once, in the constructor.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GrafickySimulator extends Frame implements ActionListener {
    Prostredie miska;
    GrafickyViewer zobrazenie;
    TxtSimulator simulator;
    Button start = new Button("Start/Stop");
    Button uloz = new Button("Uloz");
    Button nacitaj = new Button("Nacitaj");
    Button vypis = new Button("Vypis");

    public GrafickySimulator() {
        super("Life");
        miska = new Prostredie(400, 400, 1, 0.1, 0.4);
        // nahodne naplni misku
        for (int x=0; x<miska.xSize; x++)
        for (int y=0; y<miska.ySize; y++) {
            // Math.random() is below 1, so the cast gives 0..levels inclusive; with levels 1 each
            // cell starts as 0 or 1.
            miska.hodnota[x][y] = (int) (Math.random() * (miska.levels+1));
        }
        zobrazenie = new GrafickyViewer("Life", miska);
        add(zobrazenie, BorderLayout.CENTER);

        Panel ovladanie = new Panel();
        Button [] tlacidla = { start, uloz, nacitaj, vypis };
        for (Button b : tlacidla) {
            b.addActionListener(this);
            ovladanie.add(b);
        }
        add(ovladanie, BorderLayout.SOUTH);

        simulator = new TxtSimulator(miska, zobrazenie);
        new Thread(simulator).start();
        addWindowListener(new WindowCloseHandler(zobrazenie));
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == start) simulator.wait = !simulator.wait;
        if (e.getSource() == uloz) miska.ulozStav();
        if (e.getSource() == nacitaj) {
            miska.nacitajStav();
            zobrazenie.repaint();
        }
        if (e.getSource() == vypis) synchronized (miska) { new TxtViewer().zobraz(miska); }
    }
}
