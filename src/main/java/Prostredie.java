/*
 * Holds a grid of cell levels from 0 to levels and advances it one generation at a time. urobKrok
 * writes into a second array and copies it back, so each cell is judged from the previous
 * generation. ulozStav and nacitajStav save and restore the full state as text in dump.txt. These
 * three methods synchronize on the instance, the same lock the viewer takes while drawing.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.StringTokenizer;

public class Prostredie {
    public double lowDeadLimit =0.1;
    public double highDeadLimit = 0.4;
    
    public int xSize = 30;
    public int ySize = 15;
    public int levels = 1;
    
    /**
     * Current generation indexed [x][y]; novaHodnota is the scratch array for the next one, with
     * the same shape.
     */
    public int [][] hodnota;
    int [][] novaHodnota;
    
    public Prostredie ( int velkostX, int velkostY, int maxVal, double minV, double maxV ) {
        xSize = velkostX;
        ySize = velkostY;
        levels = maxVal;
        lowDeadLimit = minV;
        highDeadLimit = maxV;
        hodnota = new int[xSize][ySize];
        novaHodnota = new int[xSize][ySize];        
    }
    
    public int getValue ( int x, int y ) {
        // Cells outside the grid count as 0, so edge cells simply have fewer contributing
        // neighbors.
        if ( x<0 ) return 0;
        if ( x>=xSize ) return 0;
        if ( y<0 ) return 0;
        if ( y>= ySize ) return 0;
        return hodnota[x][y];
    }
    
    public synchronized void urobKrok ( ) {
        // skopiruje do novej matice
        for ( int x=0; x<xSize; x++)
        for ( int y=0; y<ySize; y++) {
            // The new grid starts from the old values because the rule below only moves each cell
            // up or down by one.
            novaHodnota[x][y] = hodnota[x][y];
        } 
        
        // urobi novu generaciu do novej matice
        for ( int x=0; x<xSize; x++)
        for ( int y=0; y<ySize; y++) {
            int suma=0;
            // spocitaj vsetky naokolo
            for ( int x1=-1; x1<=1; x1++ )
            for ( int y1=-1; y1<=1; y1++ )  suma= suma + getValue(x+x1,y+y1);
            // The sum covers the cell and its eight neighbors, at most 9*levels. With levels 1 and
            // limits 0.1 and 0.4 the bounds are 0.9 and 3.6: sums 1 to 3 raise the cell, 0 or 4
            // and above lower it, and the result is then clamped to 0..levels.
            if ((suma < 9*lowDeadLimit*levels) || (suma > 9*highDeadLimit*levels)) novaHodnota[x][y]--;
            else novaHodnota[x][y]++;            
            if (novaHodnota[x][y]<0)  novaHodnota[x][y]=0; 
            if (novaHodnota[x][y]>levels)  novaHodnota[x][y]=levels;
        }
        
        // skopiruje novu generaciu
        for ( int x=0; x<xSize; x++)
        for ( int y=0; y<ySize; y++) {
            hodnota[x][y] = novaHodnota[x][y];
        } 
    }
    
    public synchronized void ulozStav () {
        try {
            // Format: xSize, ySize, levels and the two limits on separate lines, then one line per
            // x holding ySize tab-separated values.
            BufferedWriter subor = new BufferedWriter( new FileWriter ( "dump.txt" ) );
            subor.write(xSize+"\n");
            subor.write(ySize+"\n");
            subor.write(levels+"\n");
            subor.write(lowDeadLimit+"\n");
            subor.write(highDeadLimit+"\n");
            for (int x=0; x<xSize; x++ ) {
                for (int y=0; y<ySize; y++ ) {
                   subor.write(getValue(x,y) + "\t");
                }
                subor.newLine();
            }
            subor.close();
        }
        catch (IOException e) {
            System.out.println( "Neda sa otvorit subor dump.txt pre zapis" );
        }
    } // ulozStav
    
    public synchronized void nacitajStav ( ) {
        try {
            BufferedReader subor = new BufferedReader( new FileReader( "dump.txt" ) );
            String riadok;

            riadok = subor.readLine(); xSize = Integer.parseInt(riadok);
            riadok = subor.readLine(); ySize = Integer.parseInt(riadok);
            // Arrays are reallocated as soon as the sizes are read, before the remaining lines are
            // parsed.
            hodnota = new int[xSize][ySize];
            novaHodnota = new int[xSize][ySize];
            riadok = subor.readLine(); levels = Integer.parseInt(riadok);
            riadok = subor.readLine(); lowDeadLimit = Double.parseDouble(riadok);
            riadok = subor.readLine(); highDeadLimit = Double.parseDouble(riadok);
            
            for (int x=0; x<xSize; x++ ) {
                riadok = subor.readLine();
                StringTokenizer tok = new StringTokenizer( riadok );
                for (int y=0; y<ySize; y++ ) {
                    hodnota[x][y] = Integer.parseInt(tok.nextToken());
                }
            }
            subor.close();
        }
        catch (IOException e) {
            System.out.println( "Neda sa otvorit subor dump.txt na citanie" );
        }
        catch (NumberFormatException e) {
            System.out.println( "Chybny format udajov v subore" );
        }
    } // nacitajStav
    
} // class
