/*
 * Runs a 16-piece sliding-picture puzzle on a 240x320 screen: the constructor scatters the pieces
 * at random and records where each belongs, and draw() is called once per frame to move an arrow
 * cursor, carry pieces and check the result. Key flags and the shared tiempominactividad delay are
 * read from the SSCanvas each frame. A piece counts as placed when it sits near its grid offset
 * measured from piece 1, so the picture can be assembled anywhere on screen. Once all 16 are
 * placed and none is carried, a blinking message plays for about 40 frames, then happiness and the
 * next-game fields are written back to the SSCanvas.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasepuzzle {
    // Referencia a la clase main SSCanvas
    private SSCanvas ss;

    public int left = 0 ;
    public int right = 0 ;
    public int left2 = 0;
    public int right2 = 0 ;
    public int up = 0 ;
    public int down = 0 ;
    public int up2 = 0;
    public int down2 = 0;
    public int tecla5 = 0;

    public Sprit puzzle [] = new Sprit[17] ; // no usar 0
    public Sprit flechatf  = new Sprit (1);
    /**
     * Index (1..16) of the piece glued to the arrow, or 0 when nothing is carried; set by the
     * pick-up loop in draw() and cleared by the next key-5 press.
     */
    public int pegado = 0;
    public int puzzlescorrectos = 0;

    /**
     * Tolerance in pixels for a placed piece; the test is strict, so with 10 a piece may be off by
     * at most 9 on each axis.
     */
    public int margen = 10;
    /**
     * 0 until the puzzle is solved, then counts frames of the success message; tiempopuzzle2
     * toggles the blink.
     */
    public int tiempopuzzle = 0;
    public int tiempopuzzle2 = 0;
    
    
    /**
     * Target offset of each piece from piece 1's position, not an absolute screen position; slot 0
     * is unused like in puzzle[].
     */
    int puzzlebienx [] = new int [17] ;
    int puzzlebieny [] = new int [17] ;
        
    // Constructor
      public clasepuzzle(SSCanvas c){
          ss=c;
          
        // Starts at 1 so slot 0 stays null; every loop over pieces uses 1..16.
        for (int con = 1; con <= 16; con++){
            puzzle[con] = new Sprit (1);
        }     
        puzzle[1].addFrame(1,"/puzzle1.png");
        // Each piece starts at a random spot from rand(), with ranges chosen per piece inside the
        // 240x320 screen.
        puzzle[1].x = rand (140,220);puzzle[1].y = rand (140,280);

        puzzle[2].addFrame(1,"/puzzle2.png");
        puzzle[2].x = rand (100,220);puzzle[2].y = rand (62,300);

        puzzle[3].addFrame(1,"/puzzle3.png");
        puzzle[3].x = rand (0,50);puzzle[3].y = rand (41,95);

        puzzle[4].addFrame(1,"/puzzle4.png");
        puzzle[4].x = rand (50,90);puzzle[4].y = rand (12,92);

        puzzle[5].addFrame(1,"/puzzle5.png");
        puzzle[5].x = rand (17,67);puzzle[5].y = rand (24,290);
        
        
        puzzle[6].addFrame(1,"/puzzle6.png");
        puzzle[6].x = rand (89,152);puzzle[6].y = rand (57,145);

        puzzle[7].addFrame(1,"/puzzle7.png");
        puzzle[7].x = rand (142,210);puzzle[7].y = rand (26,78);

        puzzle[8].addFrame(1,"/puzzle8.png");
        puzzle[8].x = rand (0,23);puzzle[8].y = rand (43,180);

        puzzle[9].addFrame(1,"/puzzle9.png");
        puzzle[9].x = rand (4,52);puzzle[9].y = rand (10,78);

        puzzle[10].addFrame(1,"/puzzle10.png");
        puzzle[10].x = rand (31,90);puzzle[10].y = rand (70,167);

        
        puzzle[11].addFrame(1,"/puzzle11.png");
        puzzle[11].x = rand (31,74);puzzle[11].y = rand (140,180);

        puzzle[12].addFrame(1,"/puzzle12.png");
        puzzle[12].x = rand (23,98);puzzle[12].y = rand (120,300);

        puzzle[13].addFrame(1,"/puzzle13.png");
        puzzle[13].x = rand (47,128);puzzle[13].y = rand (34,97);

        puzzle[14].addFrame(1,"/puzzle14.png");
        puzzle[14].x = rand (117,220);puzzle[14].y = rand (0,78);

        
        puzzle[15].addFrame(1,"/puzzle15.png");
        puzzle[15].x = rand (42,89);puzzle[15].y = rand (50,123);

        puzzle[16].addFrame(1,"/puzzle16.png");

        puzzle[16].x = rand (67,215);puzzle[16].y = rand (120,295);
            
        // definimos donde deben quedar los puzzles
        puzzlebienx[1] = 0; puzzlebieny[1] = 0;
        // Pieces form a 4x4 grid of 24x32 cells in row order: piece n sits at column (n-1)%4 and
        // row (n-1)/4, e.g. piece 7 gives (2*24, 1*32) = (48, 32).
        puzzlebienx[2] = 24; puzzlebieny[2] = 0;
        puzzlebienx[3] = 48; puzzlebieny[3] = 0;
        puzzlebienx[4] = 72; puzzlebieny[4] = 0;
        puzzlebienx[5] = 0; puzzlebieny[5] = 32;
        puzzlebienx[6] = 24; puzzlebieny[6] = 32;
        puzzlebienx[7] = 48; puzzlebieny[7] = 32;
        puzzlebienx[8] = 72; puzzlebieny[8] = 32;
        puzzlebienx[9] = 0; puzzlebieny[9] = 64;
        puzzlebienx[10] = 24; puzzlebieny[10] = 64;
        puzzlebienx[11] = 48; puzzlebieny[11] = 64;
        puzzlebienx[12] = 72; puzzlebieny[12] = 64;
        puzzlebienx[13] = 0; puzzlebieny[13] = 96;
        puzzlebienx[14] = 24; puzzlebieny[14] = 96;
        puzzlebienx[15] = 48; puzzlebieny[15] = 96;
        puzzlebienx[16] = 72; puzzlebieny[16] = 96;

        flechatf.addFrame(1,"/flechatf.png");
        flechatf.x = 156; flechatf.y = 86;


    }
   
    public void draw(Graphics g) {

        // The flags are refreshed from the SSCanvas on every frame, so the values stored in these
        // fields only last for the current draw().
        left = ss.left;
        right = ss.right;
        left2 = ss.left2;
        right2 = ss.right2;
        tecla5 = ss.tecla5;
        up = ss.up;
        down = ss.down;
        up2 = ss.up2;
        down2 = ss.down2;
            
        g.setColor (255,255,255);
        g.fillRect(0, 0, 240, 320);

        // At most one direction ends up set; if several keys are down, the later test wins, so
        // down beats up, up beats left and left beats right.
        if (right == 1) {right2 = 1;left2 = 0;up2 = 0;down2 = 0; }
        if (left == 1) {right2 = 0;left2 = 1;up2 = 0;down2 = 0; }
        if (up == 1) { right2 = 0;left2 = 0;up2 = 1;down2 = 0;}
        if (down == 1) { right2 = 0;left2 = 0;up2 = 0;down2 = 1;}

        // The arrow moves 2 px per frame and stays roughly inside the screen; for example it stops
        // moving left once x is 2 or less.
        if (up2 == 1 && flechatf.y > 2) flechatf.y -= 2;
        if (down2 == 1 && flechatf.y < 315) flechatf.y += 2;
        if (left2 == 1 && flechatf.x > 2) flechatf.x -= 2;
        if (right2 == 1 && flechatf.x <235) flechatf.x += 2;

        // The carried piece's top-left corner snaps to the arrow before the key test, so a piece
        // dropped this frame stays where the arrow is.
        if (pegado > 0){
            puzzle[pegado].x = flechatf.x;
            puzzle[pegado].y = flechatf.y;
        }
        // Setting the shared delay to 6 makes one key-5 press act once: the first press picks up
        // and the next one drops.
        if (tecla5 == 1 && ss.tiempominactividad == 0){
            ss.tiempominactividad = 6;
            if (pegado > 0) pegado = 0;
            else
            for (int con = 1 ; con <= 16; con++){
                // The hit box covers the 24x32 piece with edges included; when pieces overlap, the
                // highest index that matches wins because the loop keeps overwriting pegado.
                if (flechatf.x >= puzzle[con].x && flechatf.x <= puzzle[con].x+24 && flechatf.y >= puzzle[con].y && flechatf.y <= puzzle[con].y+32 ) pegado = con;

            }
        }

        // Recounted from zero every frame. Piece 1 always counts itself since its offset is 0. For
        // example, with piece 1 at (150,200), piece 6 (target offset 24,32) counts while x is
        // 165..183 and y is 223..241.
        puzzlescorrectos = 0;
        for (int con = 1; con <= 16; con++){
            if (puzzle[con].x > (puzzlebienx[con] + puzzle[1].x)-margen &&
            puzzle[con].x < (puzzlebienx[con] + puzzle[1].x)+margen &&
            puzzle[con].y > (puzzlebieny[con] + puzzle[1].y)-margen &&
            puzzle[con].y < (puzzlebieny[con] + puzzle[1].y)+margen ) puzzlescorrectos++;
        }

        // The timer starts only once, and only when no piece is held, so a piece still being
        // carried cannot trigger the win.
        if (puzzlescorrectos == 16 && pegado == 0 && tiempopuzzle == 0) tiempopuzzle = 1; 

        for (int con = 1; con <= 16; con++){
            puzzle[con].draw(g);
        }

        flechatf.draw(g);

        // tiempopuzzle2 goes 1, then 2, then back to 0, so the message is drawn on every second
        // frame and appears to blink.
        if (tiempopuzzle > 0){
            tiempopuzzle++;
            tiempopuzzle2++;
            if (tiempopuzzle2 > 1) {
                tiempopuzzle2 = 0;
                g.setColor (255,0,0);
                g.drawString ("WELL DONE",62,27,Graphics.TOP | Graphics.LEFT);
                g.drawString ("VERY GOOD",62,182,Graphics.TOP | Graphics.LEFT);
            }
            // After about 40 frames of the message, the result is handed back to the SSCanvas:
            // happiness +20, a change report and a new game state stamped with the current time.
            if (tiempopuzzle > 40) {
                  ss.codigotecla = -7;
                  ss.felicidad = ss.felicidad+20;
                  ss.ultimocambio = 1;
                  ss.intensidadcambio = 20;
                  ss.siguientejuego = 3;
                  ss.jugar = 100;
                  ss.timejugar = System.currentTimeMillis();
            }
        }

    }
    
    Random aleatorio= new Random();
    // Funcion para obtener un numero al azar dentro de un rango
    public int rand (int vminimo, int vmaximo){
            int vrand = 0;
            do{
            vrand = (aleatorio.nextInt() % (vmaximo+1));
            
            }
            while (vrand < vminimo);
        return vrand;
    }

}
