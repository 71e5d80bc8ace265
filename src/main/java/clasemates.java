/*
 * Runs a number-series quiz on the shared SSCanvas, one step per draw call. Each call copies key
 * states from ss, moves a cursor over a 3×3 grid of the digits 1 to 9, and on the select key
 * checks the cursor against the answer for the current series. A result message shows for a timed
 * window; then a correct answer moves to an unused series, while a wrong one keeps the same series
 * and counts a mistake. After four correct answers the quiz gives way to a result screen, which
 * raises ss.personalidad by an amount set by the mistake count and sets ss fields that hand
 * control onward.
 */
import javax.microedition.lcdui.Graphics;

class clasemates
{
    private SSCanvas ss;
    public Sprit flechatf=new Sprit(1);
    public Sprit aux1=new Sprit(1);
    
    public int up=0;
    public int down=0;
    public int left=0;
    public int right=0;
    public int tecla5=0;
    /**
     * Cursor position 1 to 9, counted row by row in the order the digits are drawn, so the
     * position equals the digit under the cursor.
     */
    public int posicionindicadormates=1;
    /**
     * Feedback timer: 0 means an answer may be taken; once set to 1 it rises each frame, and the
     * window ends when it reaches 20.
     */
    public int tiempomates=0;
    /**
     * Toggles every frame so that the result message is drawn only on every second feedback frame.
     */
    public int tiempomates2=0;
    public int correcto=0;
    /**
     * Which of the 8 series is shown; the constructor picks the first one at random.
     */
    public int numserie=1;
    /**
     * Wrong answers over the whole quiz; read at the end to choose the reward.
     */
    public int fallos=0;
    /**
     * 0 while the quiz runs; set to 1 after four correct answers, then raised every frame so the
     * one-time reward block, which needs exactly 1, runs once.
     */
    public int tiempomates3=0;
    /**
     * Series already used; 0 marks an empty slot, and rand(1,8) rejects anything below 1, so an
     * empty slot never blocks a pick.
     */
    public int elegido1=0;
    public int elegido2=0;
    public int elegido3=0;
    /**
     * Correct answers so far; reaching 4 ends the quiz.
     */
    public int numrespondidosmates=0;
    
    public void draw(Graphics g) 
    {
        
        
      // Key states are copied from ss on each call, where 1 means pressed.
      up=ss.up;
      down=ss.down;
      left=ss.left;
      right=ss.right;
      tecla5=ss.tecla5;
      
      g.setColor(255,255,255);g.fillRect(0,0,240,320);  
      aux1.draw(g);
      
      
      g.setColor(255,0,0);

      // The grid, the cursor and answering run only until the quiz has ended.
      if (tiempomates3==0)
      {
          
          
   

   


        // 1 2 3
        // 4 5 6
        // 7 8 9
            g.drawString("1",20,120, Graphics.LEFT | Graphics.TOP);
            g.drawString("2",80,120, Graphics.LEFT | Graphics.TOP);
            g.drawString("3",140,120, Graphics.LEFT | Graphics.TOP);
            g.drawString("4",20,140, Graphics.LEFT | Graphics.TOP);
            g.drawString("5",80,140, Graphics.LEFT | Graphics.TOP);
            g.drawString("6",140,140, Graphics.LEFT | Graphics.TOP);
            g.drawString("7",20,160, Graphics.LEFT | Graphics.TOP);
            g.drawString("8",80,160, Graphics.LEFT | Graphics.TOP);
            g.drawString("9",140,160, Graphics.LEFT | Graphics.TOP);
            
            // Left and right step by one, up and down by three, with wrap-around inside 1 to 9:
            // from 2, up gives -1 then 8; from 8, down gives 11 then 2; from 9, right gives 10
            // then 1, so sideways moves run on into the next row.
            if (left==1){posicionindicadormates-=1;}
            if (right==1){posicionindicadormates+=1;}
            if (up==1){posicionindicadormates-=3;}
            if (posicionindicadormates<1){posicionindicadormates+=9;}
            if (down==1){posicionindicadormates+=3;}
            if (posicionindicadormates>9){posicionindicadormates-=9;}
            // The cursor sprite sits 10 px right of and 5 px below the digit at that position.
            if (posicionindicadormates==1){flechatf.x=30;flechatf.y=125;}
            if (posicionindicadormates==2){flechatf.x=90;flechatf.y=125;}
            if (posicionindicadormates==3){flechatf.x=150;flechatf.y=125;}
            if (posicionindicadormates==4){flechatf.x=30;flechatf.y=145;}
            if (posicionindicadormates==5){flechatf.x=90;flechatf.y=145;}
            if (posicionindicadormates==6){flechatf.x=150;flechatf.y=145;}
            if (posicionindicadormates==7){flechatf.x=30;flechatf.y=165;}
            if (posicionindicadormates==8){flechatf.x=90;flechatf.y=165;}
            if (posicionindicadormates==9){flechatf.x=150;flechatf.y=165;}
            
            
            flechatf.draw(g); 
            
            
            g.setColor(0,111,222);
            g.drawString("Guess the following number  ",3,18, Graphics.LEFT | Graphics.TOP);
            g.drawString("in this series: ",3,38, Graphics.LEFT | Graphics.TOP);
            g.setColor(255,0,0);
            // posible series
            if (numserie==1){g.drawString("1,2,4, ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==2){g.drawString("1,10,2,9,3,8, ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==3){g.drawString("5,4,3,7,6,5, ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==4){g.drawString("1,2,1,3,1, ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==5){g.drawString("2,3,5,1,4,5,4,5, ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==6){g.drawString("2,3,6,3,3,9,1,2  ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==7){g.drawString("9,7,5, ",3,58, Graphics.LEFT | Graphics.TOP);}
            if (numserie==8){g.drawString("1,3,5,  ",3,58, Graphics.LEFT | Graphics.TOP);}
            // An answer is taken only on the select key while ss.tiempominactividad is 0 and no
            // feedback window is running, so a held key cannot answer twice within one window.
            if (tecla5==1 && ss.tiempominactividad==0 && tiempomates==0)
            {
                // Each branch accepts a single grid position, which is also the digit shown there;
                // for example, series 1 accepts only 8. A wrong pick adds a mistake and leaves
                // numserie as it is, so the same series is asked again.
                if (numserie==1)
                { 
                    if (posicionindicadormates==8){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==2)
                { 
                    if (posicionindicadormates==4){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==3)
                { 
                    if (posicionindicadormates==9){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==4)
                { 
                    if (posicionindicadormates==4){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==5)
                { 
                    if (posicionindicadormates==9){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==6)
                { 
                    if (posicionindicadormates==2){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==7)
                { 
                    if (posicionindicadormates==3){correcto=1;}else{correcto=0;fallos+=1;}
                }
                if (numserie==8)
                { 
                    if (posicionindicadormates==7){correcto=1;}else{correcto=0;fallos+=1;}
                }
                tiempomates=1;
            }
            
         
            if (tiempomates>0) 
            {
              // The window lasts from 1 up to 20; only when it closes does a correct answer
              // advance the quiz.
              tiempomates+=1;if (tiempomates==20)
              { 
               
                 tiempomates=0;  
                 if (correcto==1)
                 {
                        numrespondidosmates+=1;
                        
                        
                        // esto para que no repita dos series
                        do
                        {
                            numserie=ss.rand(1,8);
                            
                            
                        }while(numserie==elegido1 || numserie==elegido2 || numserie==elegido3);
                        
                        if (elegido2==0)
                            {
                                elegido2=numserie;
                            
                            }else if (elegido3==0)
                            {
                                elegido3=numserie;
                            }
                 }
                 
                // Checked whenever a window closes; setting tiempomates3 lets the result block
                // below run in this same call.
                if (numrespondidosmates>=4){tiempomates3=1;numrespondidosmates=0;}
              }
              tiempomates2+=1;
              if (tiempomates2>1){ tiempomates2=0;
              g.setColor(255,0,0);
              if (correcto==0){g.drawString("You are wrong",88,78, Graphics.TOP | Graphics.HCENTER);}
               if (correcto==1){g.drawString("You are right",88,78, Graphics.TOP | Graphics.HCENTER);}
              
              }
            }
            
            
      }
            
            
        if (tiempomates3>0)
        {
            
            // One-time end of the quiz: hands ss the next study values and a timestamp, then
            // rewards personality by mistakes (0 gives +10, 1 gives +5, 2 gives +2, more gives
            // nothing), recording the kind and size of the change.
            if(tiempomates3==1){
            ss.siguienteestudiar=2;ss.estudiar=100;ss.timeestudiar=System.currentTimeMillis();     
             
            if (fallos==0)
            {
               ss.personalidad+=10;
               ss.ultimocambio=3;//personalidad
               ss.intensidadcambio=10;
            }
            if (fallos==1)
            {
               ss.personalidad+=5;
               ss.ultimocambio=3;//personalidad
               ss.intensidadcambio=5;
            }
            if (fallos==2)
            {
               ss.personalidad+=2;
               ss.ultimocambio=3;//personalidad
               ss.intensidadcambio=2;
            }
            }
            // Raising the counter past 1 stops the reward from repeating, while the results text
            // is still drawn on every frame.
            tiempomates3+=1;
            g.drawString("Number of mistakes: "+fallos,3,80, Graphics.LEFT | Graphics.TOP);
            if (fallos==0){g.drawString("Personality +10 points",3,100, Graphics.LEFT | Graphics.TOP);}
            if (fallos==1){g.drawString("Personality +5 points",3,100, Graphics.LEFT | Graphics.TOP);}
            if (fallos==2){g.drawString("Personality +2 points",3,100, Graphics.LEFT | Graphics.TOP);}
            if (fallos>2){g.drawString("Personality +0 points",3,100, Graphics.LEFT | Graphics.TOP);}
        }
    }
        
        /**
         * Loads the cursor and background sprites, then picks the first series and records it as
         * used in elegido1.
         */
        public clasemates(SSCanvas esscanvas)
    {
	  ss=esscanvas;
          flechatf.addFrame(1, "/flechatf.png"); 
	  flechatf.x=72;
	  flechatf.y=63;
          aux1.addFrame(1, "/libretadeberes.png"); 
	  aux1.x=0;
	  aux1.y=0;
          
          numserie=ss.rand(1,8);
          elegido1=numserie;
          
    }
    
}
