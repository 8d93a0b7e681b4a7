/*
 * Draws the Prostredie grid on an AWT canvas, one colored point per cell. setScale fixes a
 * world-to-pixel transform that moveTo and lineTo use to move a pixel cursor, which drawPoint and
 * drawText read. paint runs plot under the Prostredie lock, and isNotPlotted tells the simulation
 * thread when a frame is finished.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

public class GrafickyViewer extends Canvas {
    int sizeY = 500;
    int sizeX = 500;
    double cursorX=0, cursorY=0;
    double rangeX=0, rangeY=0;
    double minX=0,minY=0,maxX=0,maxY=0;
    double originX=0, originY=0;
    Graphics2D g2;
    Prostredie miska;
    volatile boolean isNotPlotted = false;

    GrafickyViewer(String c, Prostredie p) {
        miska = p;
        sizeX = miska.xSize+100;
        sizeY = miska.ySize+100;
        // Sizes are set first because setScale divides by them; the extra 100 pixels leave a
        // 50-pixel margin on each side.
        setSize(sizeX, sizeY);
        setScale(-50,miska.xSize+50,-50,miska.ySize+50);
        setBackground(Color.white);
    }

    public void paint(Graphics g) {
        g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                            RenderingHints.VALUE_ANTIALIAS_OFF);
        // Locks the same object as the synchronized Prostredie methods, so a frame is not drawn
        // while a generation is being computed.
        synchronized (miska) { plot(); }
    }

    public void update(Graphics g) {
        paint(g);
    }

    // y1 is mapped to the bottom edge of the canvas, y2 to the top edge
    public void setScale(double x1, double x2, double y1, double y2) {
        minX = x1;
        maxX = x2;
        minY = y2;
        maxY = y1;

        rangeX = maxX - minX;
        rangeY = maxY - minY;
        // With the constructor's call, rangeX equals sizeX and rangeY equals -sizeY, so world x
        // maps to pixel x+50 and world y to pixel ySize+50-y; for ySize 15, cell (0,0) lands at
        // pixel (50,65).
        originX = -(minX)*sizeX/rangeX;
        originY = -(minY)*sizeY/rangeY;
    }

    public void drawAxis( ) {
        g2.draw(new Line2D.Double(originX, 0.0, originX, sizeY));
        g2.draw(new Line2D.Double(0.0, originY, sizeX, originY));
    }

    public void drawGrid( ) {
        g2.setColor(Color.cyan);
        for (double x = 0; x <= sizeX; x=x+10 )
            g2.draw(new Line2D.Double(x, 0.0, x, sizeY));

        for (double y = 0; y <= sizeY; y=y+10 )
            g2.draw(new Line2D.Double(0.0, y, sizeX, y));
    }

    public void moveTo(double x, double y) {
        cursorX = (x-minX)*sizeX/rangeX;
        cursorY = (y-minY)*sizeY/rangeY;
    }

    public void lineTo(double x, double y) {
        double x1 = (x-minX)*sizeX/rangeX;
        double y1 = (y-minY)*sizeY/rangeY;
        g2.draw(new Line2D.Double(cursorX, cursorY, x1, y1));
        cursorX = x1;
        cursorY = y1;
    }

    public void drawPoint()   {
        g2.drawRect((int) cursorX, (int) cursorY, 1, 1);
    }

    public void setColor(Color c) {
        g2.setColor(c);
    }

    public void drawText(String s) {
        g2.drawString(s, (float) cursorX, (float) cursorY);
    }

    public void plot() {
        isNotPlotted = true;
        for (int x=0; x < miska.xSize; x++)
        for (int y=0; y < miska.ySize; y++)
        {
            moveTo(x,y);
            // Red scales with the cell level using integer division, so with levels 4 a value of 2
            // gives 127; blue stays at 255, so empty cells are blue and full cells magenta.
            int r = (255 * miska.getValue(x,y))/miska.levels;
            if (r>255) r=255;
            int gr = 0;
            if (gr>255) r=255;
            int b = 255;
            if (b>255) r=255;
            setColor(new Color(r,gr,b) );
            drawPoint();
        }
        isNotPlotted = false;
    }
}
