/*
 * Checks Prostredie's step rule, its save and load through dump.txt, and TxtViewer's printout.
 * miska builds a dish from literal arrays, krok runs one step and compares the whole grid, and
 * vystup captures what a call prints. dump.txt sits in the working directory, and the @After
 * method deletes it after every test.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class ProstredieTest {
    static Prostredie miska(int levels, double low, double high, int[][] hodnoty) {
        Prostredie p = new Prostredie(hodnoty.length, hodnoty[0].length, levels, low, high);
        // Rows are cloned, so a step cannot alter the caller's arrays, which also serve as
        // expected values.
        for (int x=0; x<p.xSize; x++) p.hodnota[x] = hodnoty[x].clone();
        return p;
    }

    static void krok(int levels, double low, double high, int[][] pred, int[][] po) {
        Prostredie p = miska(levels, low, high, pred);
        p.urobKrok();
        assertArrayEquals(po, p.hodnota);
    }

    static String vystup(Runnable r) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        PrintStream povodny = System.out;
        System.setOut(new PrintStream(b, true));
        // The finally restores System.out even if the call throws, so later tests print normally.
        try { r.run(); } finally { System.setOut(povodny); }
        return b.toString();
    }

    @After
    public void zmazDump() {
        new File("dump.txt").delete();
    }

    @Test
    public void krokRastieVRozsahuInakHynieOrezanyACudziePoliaSuNula() {
        // 0.9 .. 3.6: the lone corner cell and its neighbours grow (clamped to 1), the far cells
        // stay 0, and nothing wraps round from the opposite edges
        krok(1, 0.1, 0.4, new int[][] {{1,0,0},{0,0,0},{0,0,0}}, new int[][] {{1,1,0},{1,1,0},{0,0,0}});
        // 9 .. 18, both bounds inclusive: 9 and 18 grow, 19 and 8 decay
        krok(4, 0.25, 0.5, new int[][] {{1,1,1},{1,1,1},{1,1,1}}, new int[][] {{0,0,0},{0,2,0},{0,0,0}});
        // All 2s: a corner sums 4 cells to 8 and decays to 1, while an edge sums 12 and the centre
        // 18, and both grow to 3.
        krok(4, 0.25, 0.5, new int[][] {{2,2,2},{2,2,2},{2,2,2}}, new int[][] {{1,3,1},{3,3,3},{1,3,1}});
        krok(4, 0.25, 0.5, new int[][] {{3,2,2},{2,2,2},{2,2,2}}, new int[][] {{4,3,1},{3,1,3},{1,3,1}});
    }

    @Test
    public void ulozenyStavSaNacitaSpat() throws IOException {
        int[][] hodnoty = {{0,1,2},{2,1,0}};
        miska(2, 0.2, 0.7, hodnoty).ulozStav();
        List<String> riadky = Files.readAllLines(new File("dump.txt").toPath());
        // Expected file: three integer lines for levels and the sizes, the two limits, then one
        // line per x with a tab after every value.
        assertEquals(List.of("2", "3", "2", "0.2", "0.7", "0\t1\t2\t", "2\t1\t0\t"), riadky);

        Prostredie p = miska(1, 0.1, 0.4, new int[2][3]);
        p.nacitajStav();
        assertArrayEquals(hodnoty, p.hodnota);
        assertEquals(2, p.levels);
        assertEquals(0.2, p.lowDeadLimit, 0);
        assertEquals(0.7, p.highDeadLimit, 0);

        // into a dish of another size: the arrays take the saved size
        p = miska(1, 0.1, 0.4, new int[1][1]);
        p.nacitajStav();
        p.urobKrok();
        // The range is 9·2·0.2 = 3.6 to 12.6. Corner (0,0) sums 0+1+2+1 = 4 and grows to 1, and
        // (0,2) also sums 4 but is clamped at 2, so the loaded levels and limits drive this step.
        assertArrayEquals(new int[][] {{1,2,2},{2,2,1}}, p.hodnota);
    }

    @Test
    public void nacitanieBezSuboruAleboZlehoSuboruLenOhlasiChybu() throws IOException {
        Prostredie p = miska(1, 0.1, 0.4, new int[][] {{1,0},{0,1}});
        assertEquals("Neda sa otvorit subor dump.txt na citanie\n", vystup(p::nacitajStav));
        try (FileWriter w = new FileWriter("dump.txt")) { w.write("2\n2\n1\n0.1\n0.4\n1\tx\n"); }
        assertEquals("Chybny format udajov v subore\n", vystup(p::nacitajStav));
    }

    @Test
    public void vypisMaRiadokNaKazdeX() {
        Prostredie p = miska(2, 0.1, 0.4, new int[][] {{0,1,2},{2,0,1}});
        assertEquals("\n\n012\n201", vystup(() -> new TxtViewer().zobraz(p)));
    }
}
