/*
 * Shows the startup screen. It displays a background image for 1.5 seconds, then a black screen
 * with the text Cargando and a blue progress bar that grows on each repaint. Its own thread drives
 * both phases: it sets the MIDlet's toma from -1 to 0, then repaints every 750 ms while toma stays
 * 0. The MIDlet waits for conta, the filled bar width, to become nonzero.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BupuppiesInicioCanvas extends Canvas implements Runnable{

    private Image image;
    
    private Bupuppies midlet;
    private char[] texto = new char[] {'C','a','r','g','a','n','d','o'};
    public int conta=0;
    public BupuppiesInicioCanvas(Bupuppies m)
    {
        setFullScreenMode(true);
        midlet=m;
        new Thread(this).start();
    }

    protected void paint(Graphics g) {
    if (midlet.toma==-1) {
    try {image=Image.createImage("/fondo58.png");} catch (IOException e) {}
    g.drawImage(image, 0, 0, Graphics.TOP|Graphics.LEFT);
    }else {
    g.setColor(0,0,0);
    g.fillRect(0,0,getWidth(),getHeight());
    g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_ITALIC, Font.SIZE_MEDIUM));
    g.setColor(255,255,255);
    g.drawChars(texto, 0, texto.length, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.TOP);
    g.setColor(0,0,255);
    g.drawRect(getWidth()/8,getHeight()*3/5,getWidth()*6/8,getHeight()/15);
    // Each repaint adds a twentieth of the bar width. On a 240-pixel screen the bar is 180 wide
    // and grows by 9, so it is clamped to 179 after 20 repaints.
    conta+=((getWidth()*6/8)/20);
    if (conta>=(getWidth()*6/8)) conta=(getWidth()*6/8)-1;
    g.fillRect(getWidth()/8,(getHeight()*3/5)+1,conta,(getHeight()/15)-1);
    }
    

    }

    public void run() {
        if (midlet.toma==-1) {
        repaint();
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {}
        midlet.toma=0;
    }
    do {    
    repaint();
        try {
            Thread.sleep(750);
        } catch (InterruptedException e) {}
        
    } while (midlet.toma==0);
    
    }



}
