/**
 * Prints the grid to standard output, one line per x, with the y values run together.
 */
public class TxtViewer {


    public void zobraz(Prostredie miska) {
        System.out.println("");
        for (int x=0; x<miska.xSize; x++ ) {
            System.out.println("");
            for (int y=0; y<miska.ySize; y++ ) {
                System.out.print(miska.getValue(x,y));
            }
        }    
    }
}
