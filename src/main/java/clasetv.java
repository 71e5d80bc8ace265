/*
 * Shows a television and a remote on a magenta screen, changing the channel automatically every 60
 * frames and cycling through 12 channels. The text for the current channel is shown in two parts,
 * each taking about half of the channel's time. The remote sprite switches to its pressed frame
 * shortly after each change. draw() must be called once per frame, since all timing counts calls.
 */
import javax.microedition.lcdui.Graphics;

class clasetv {
    // Referencia a la clase main SSCanvas
    private SSCanvas ss;

    /**
     * Frame counter within a channel; after the first call it runs from 1 to 60 and then restarts
     * at 1 on the next channel.
     */
    public int tiempocambiocanal = 0;
    public int canaltv = 1;
    public Sprit aux1 = new Sprit(1);
    /**
     * Two frames: 1 is the resting remote and 2 the pressed one, which is drawn 18 px lower.
     */
    public Sprit aux2 = new Sprit(2);

    // Constructor
    public clasetv(SSCanvas c){
        ss=c;

        aux1.addFrame(1,"/tele.png"); aux1.x = 74;aux1.y = 65;
        aux2.addFrame(1,"/mandotele1.png");aux2.addFrame(2,"/mandotele2.png"); aux2.x = 66;aux2.y = 136;


    }
   
    public void draw(Graphics g) {

        g.setColor(255,0,255);
        g.fillRect(0,0,240,320);

        // On the 61st tick the counter returns to 1 and the channel advances, wrapping from 12 to
        // 1; the remote is put back to rest at the same moment.
        tiempocambiocanal = tiempocambiocanal + 1;
        if (tiempocambiocanal > 60) {
            tiempocambiocanal = 1;
            aux2.selFrame(1); aux2.y = 136;
            canaltv = canaltv + 1;
            if (canaltv > 12) canaltv = 1;
        }
        // Three frames after a channel change, the remote switches to its pressed frame and stays
        // there until the next change.
        if (tiempocambiocanal == 4){
            aux2.selFrame(2); aux2.y = 154;

        }

        g.setColor(250,250,250);
        
        // Ticks 1..4 show no text; 5..30 show the first half of the line and 31..60 the second
        // half.
        if (tiempocambiocanal > 4  && tiempocambiocanal <= 30) {
            if (canaltv == 1) g.drawString("Joe, come back to me..   ", 1, 215, Graphics.TOP | Graphics.LEFT);  
            if (canaltv == 2) g.drawString("400 were injured in an  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 3) g.drawString("The awards were given  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 4) g.drawString("Mix the cream and  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 5) g.drawString("Eating a healthy  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 6) g.drawString("Ohh my god! ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 7) g.drawString("Oh please, I just  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 8) g.drawString("The natural habitat of  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 9) g.drawString("The car of the year in  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 10) g.drawString("Bupuppies have won the  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 11) g.drawString("The company BupiImport  ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 12) g.drawString("Real Nariz and Vayalona ", 1, 215, Graphics.TOP | Graphics.LEFT);
        }
        if (tiempocambiocanal > 30) {
            if (canaltv == 1) g.drawString("No, I don’t love you ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 2) g.drawString("earthquake in Bupiland ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 3) g.drawString("to the tackiest actor ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 4) g.drawString("eggs until fluffy ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 5) g.drawString("diet is most important", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 6) g.drawString("I am going to destroy ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 7) g.drawString("cleaned here! ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 8) g.drawString("Polar bear is the Pole ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 9) g.drawString("Bupiland is troen ganus ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 10) g.drawString("hearts of earthlings ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 11) g.drawString("enters the Market ", 1, 215, Graphics.TOP | Graphics.LEFT);
            if (canaltv == 12) g.drawString("tie at Camp Nou ", 1, 215, Graphics.TOP | Graphics.LEFT);
        }
        g.setColor(255,0,0);
        aux1.draw(g);
        aux2.draw(g);

    }

}
