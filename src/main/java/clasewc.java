/*
 * Runs a room scene in which the character walks left and right, and standing in one of four
 * horizontal zones offers an action on key 5. The SSCanvas holds the shared position, the
 * animation frame and the status values, and draw() updates them once per frame. subactividad
 * picks the mode: 0 is walking, and 1..4 each play a timed animation that replaces the room image
 * through liberar() and restores it when the animation ends. Starting an action writes a status
 * value, a timestamp and a change report into the SSCanvas.
 */
import javax.microedition.lcdui.Graphics;

class clasewc {
    // Referencia a la clase main SSCanvas
    private SSCanvas ss;

    public int left = 0 ;
    public int right = 0 ;
    public int left2 = 0;
    public int right2 = 0 ;
    public int tecla5 = 0;

    public Sprit aux1 = new Sprit(1);
    public Sprit aux2 = new Sprit(2);

    /**
     * 0 means walking in the room; 1..4 mean an action is playing, one for each zone.
     */
    public int subactividad = 0;
    int tiempoframe = 0;
    int bupiframe = 1;
    /**
     * Starts at 6, so key 5 is ignored for the first 6 frames after the scene opens, and it is set
     * back to 6 on every mode change.
     */
    int tiempominactividad = 6;
    int tiempoduchabrazo = 0;
    /**
     * A single frame counter shared by all four actions; it is reset to 0 when each one ends.
     */
    int tiempowc = 0;
    // Constructor
    public clasewc(SSCanvas c){
        ss=c;

        aux1.addFrame(1,"/wc.png");aux1.x = 0;aux1.y = 0; 
        // Vertical position of the character in this scene; only xbupi changes here.
        ss.ybupi = 210;
    }
   
    public void draw(Graphics g) {

        left = ss.left;right = ss.right;left2 = ss.left2;right2 = ss.right2;
        tecla5 = ss.tecla5;

        if (tiempominactividad > 0)tiempominactividad = tiempominactividad -1;

        g.setColor(255,255,255);
        g.fillRect(0,0,240,320);
        
        if (subactividad == 0){
            if (left2 == 1){
                if (ss.xbupi > 10)ss.xbupi = ss.xbupi - 3;
                tiempoframe++;
                // The walking frame changes every third call and goes back and forth; walking left
                // cycles 7, 8, 7, 6, 7, with the sentidoandar flag flipping when 9 or 5 is
                // reached.
                if (tiempoframe > 2){
                    tiempoframe = 0;
                    if (ss.sentidoandar == 1) ss.bupiframe++;else ss.bupiframe--;
                    if (ss.bupiframe > 8){ ss.bupiframe = 7;ss.sentidoandar = 0;}
                    if (ss.bupiframe < 6){ ss.bupiframe = 7;ss.sentidoandar = 1;}
                }
            }
            if (right2 == 1){
                if (ss.xbupi < 178)ss.xbupi = ss.xbupi + 3;
                tiempoframe++;
                if (tiempoframe > 2){
                    tiempoframe = 0;
                    if (ss.sentidoandar == 1) ss.bupiframe++;else ss.bupiframe--;
                    if (ss.bupiframe > 11){ ss.bupiframe = 10;ss.sentidoandar = 0;}
                    if (ss.bupiframe < 9){ ss.bupiframe = 10;ss.sentidoandar = 1;}
                }
            }
            // When standing still, the idle frame shows the worst status: 1 if any value is below
            // 70, and below 40 salud (frame 2) beats felicidad (3), which beats personalidad (4).
            // tiempoframe = 3 makes the first step of the next walk change the frame at once.
            if (left2 == 0 && right2 == 0){
                ss.bupiframe = 0;
                if (ss.personalidad < 70 || ss.felicidad < 70 || ss.salud < 70) ss.bupiframe = 1;
                if (ss.personalidad < 40) ss.bupiframe = 4;
                if (ss.felicidad < 40) ss.bupiframe = 3;
                if (ss.salud < 40) ss.bupiframe = 2;
                tiempoframe = 3;
            }

            aux1.draw(g);
            ss.subimagenes();
            // The clip shows only the sub-image at the character's position out of the bupuppie
            // image; the full 240x320 clip is restored afterwards so later drawing is not cut.
            g.setClip(ss.xbupi, ss.ybupi,ss.anchosubimagen, ss.altosubimagen);
            ss.bupuppie.draw(g);
            g.setClip(0,0,240,320);
            if (ss.funcionbocaseria() == 1) ss.bocaseria.draw(g);  
        }

        // Each zone prompt requires subactividad 0, and the action blocks follow in the same call,
        // so an action that starts here is already drawn in this frame.
        if (ss.xbupi < 30 && subactividad == 0){
            ss.bocata.draw(g);
            g.setColor(0,0,0);
            g.drawString("按5去洗澡 ", 3, 5, Graphics.TOP | Graphics.LEFT);
            g.drawString("一天洗一次", 3, 21, Graphics.TOP | Graphics.LEFT);
            // Sets the status value to 100 and stamps the time; ultimocambio 7 and intensity 100
            // report the change to the SSCanvas.
            if (tecla5 == 1 && tiempominactividad == 0){
                subactividad = 1;
                tiempominactividad = 6;
                ss.ducha = 100;
                ss.timeducha = System.currentTimeMillis();
                ss.ultimocambio = 7;
                ss.intensidadcambio = 100;
                liberar();
                aux1.addFrame(1,"/ducha1.png"); aux1.x = 72;aux1.y = 72;
                aux2.addFrame(1,"/ducha2.png");aux2.addFrame(2,"/ducha4.png");aux2.frame = 1; aux2.x = 91;aux2.y = 135;
            }
        }

        if (subactividad == 1){
            g.setColor(255,255,255);
            g.fillRect(0,0,240,320);
            g.setColor(255,0,0);
            aux1.draw(g);
            aux2.draw(g);
            // Actions 1 and 2 end after 51 frames; the room image is then reloaded and the key
            // delay is reset.
            tiempowc = tiempowc + 1;
            if (tiempowc > 50) {
                tiempowc = 0;
                subactividad = 0;
                tiempominactividad = 6;
                liberar();
                aux1.addFrame(1,"/wc.png");
                aux1.x = 0;aux1.y = 0;
            }
            tiempoduchabrazo = tiempoduchabrazo + 1;
            // Every third frame the second sprite moves to the next frame, and 3 wraps back to 1,
            // so it alternates between its two frames.
            if (tiempoduchabrazo > 2) {
                tiempoduchabrazo = 0;
                aux2.selFrame(aux2.frameno()+1);
                if (aux2.frameno() > 2) aux2.selFrame(1);
            }
        }

        // The zones follow each other: below 30, 55..94, 95..139 and from 140 up; at 30..54 no
        // prompt is shown.
        if (ss.xbupi > 55 && ss.xbupi < 95 && subactividad == 0){
            ss.bocata.draw(g);
            g.setColor(0,0,0);
            g.drawString("按5刷牙", 3, 5, Graphics.TOP | Graphics.LEFT);
            g.drawString("刷后吃饭", 3, 21, Graphics.TOP | Graphics.LEFT);
            if (tecla5 == 1 && tiempominactividad == 0){
                subactividad = 2;
                tiempominactividad = 6;
                ss.dientes = 100;
                ss.timedientes = System.currentTimeMillis();
                ss.ultimocambio = 8;
                ss.intensidadcambio = 100;
                liberar();
                aux1.addFrame(1,"/dientes1.png"); aux1.x = 72;aux1.y = 72;
                aux2.addFrame(1,"/dientes2.png");aux2.addFrame(2,"/dientes4.png");aux2.frame = 1; aux2.x = 87;aux2.y = 119;
            }
        }

        if (subactividad == 2){
            g.setColor(255,255,255);
            g.fillRect(0,0,128,128);
            aux1.draw(g);
            aux2.draw(g);
            tiempowc = tiempowc + 1;
            if (tiempowc > 50) {
                tiempowc = 0;
                subactividad = 0;
                tiempominactividad = 6;
                liberar();
                aux1.addFrame(1,"/wc.png");
                aux1.x = 0;aux1.y = 0;
            }
            tiempoduchabrazo = tiempoduchabrazo + 1;
            if (tiempoduchabrazo > 2) {
                tiempoduchabrazo = 0;
                aux2.selFrame(aux2.frameno()+1);
                if (aux2.frameno() > 2) aux2.selFrame(1);
            }
        }

        // Unlike the other actions, this one raises salud by 1 and reports intensity 1 instead of
        // setting a value to 100.
        if (ss.xbupi >= 95 && ss.xbupi < 140 && subactividad == 0){
            ss.bocata.draw(g);
            g.setColor(0,0,0);
            g.drawString("按5吃药", 3, 5, Graphics.TOP | Graphics.LEFT);
            g.drawString("这个改善健康", 3, 21, Graphics.TOP | Graphics.LEFT);
            if (tecla5 == 1 && tiempominactividad == 0){
                subactividad = 3;
                tiempominactividad = 6;
                ss.salud = ss.salud + 1;
                ss.ultimocambio = 2;
                ss.intensidadcambio = 1;
                liberar();
                aux1.addFrame(1,"/medicina1.png"); aux1.x = 32;aux1.y = 70;
            }
        }

        if (subactividad == 3){
            g.setColor(255,255,255);
            g.fillRect(0,0,128,128);
            aux1.draw(g);
            tiempowc = tiempowc + 1;
            // The image changes at frames 10 and 20 and the action ends after 31 frames; liberar()
            // runs before each load.
            if (tiempowc == 10) {liberar();aux1.addFrame(1,"/medicina2.png");}
            if (tiempowc == 20) {liberar();aux1.addFrame(1,"/medicina3.png");}
            if (tiempowc > 30) {
                tiempowc = 0;
                subactividad = 0;
                tiempominactividad = 6;
                liberar();
                aux1.addFrame(1,"/wc.png");
                aux1.x = 0;aux1.y = 0;
            }
            
        }

        if (ss.xbupi >= 140 && subactividad == 0){
            ss.bocata.draw(g);
            g.setColor(0,0,0);
            g.drawString("按5去厕所", 3, 5, Graphics.TOP | Graphics.LEFT);
            g.drawString("一天必须去两次", 3, 21, Graphics.TOP | Graphics.LEFT);
            if (tecla5 == 1 && tiempominactividad == 0){
                subactividad = 4;
                tiempominactividad = 6;
                ss.caca = 100;
                ss.timecaca = System.currentTimeMillis();
                ss.ultimocambio = 9;
                ss.intensidadcambio = 100;
                liberar();
                aux1.addFrame(1,"/cagar1.png"); aux1.x = 0;aux1.y = 0;
                aux2.addFrame(1,"/cagar3.png"); aux2.x = 63;aux2.y = 134;aux2.frame = 1;
            }
        }

        if (subactividad == 4){
            aux1.draw(g);
            aux2.draw(g);
            tiempowc = tiempowc + 1;
            // Halfway through, frame 1 of the second sprite is replaced with another image; the
            // action ends after 51 frames like actions 1 and 2.
            if (tiempowc == 25) aux2.addFrame(1,"/cagar5.png");
            if (tiempowc > 50) {
                tiempowc = 0;
                subactividad = 0;
                tiempominactividad = 6;
                liberar();
                aux1.addFrame(1,"/wc.png");
                aux1.x = 0;aux1.y = 0;
            }
        }
    }
    
    

    // Libera la imagen actual antes de cargar la siguiente
    void liberar(){
        // Only aux1's frame slot 1 is cleared; aux2 keeps its frames, and the new ones are added
        // over them.
        aux1.sprites[1] = null;
        for (int con = 1; con < 5; con++) {
            System.gc();

        }
    }
}
