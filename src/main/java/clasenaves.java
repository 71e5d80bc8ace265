/*
 * Runs a falling-ship shooter on the shared SSCanvas, one step per draw call. Three ships fall at
 * a shared speed while the player's shooter slides along the bottom. The select key fires a
 * full-height beam that respawns and scores any ship it lines up with, and every ten hits raise
 * the speed. A ship reaching the bottom above the shooter starts a 25-frame game-over screen; when
 * that ends, the score sets a ss.felicidad reward and then resets, and 20 points or more also set
 * ss fields for the next game.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasenaves
{
    private SSCanvas ss;
    
     public int left=0;
     public int right=0;
     
     public int left2=0;
     public int right2=0;
     
     
     
     public int tecla5=0;
     
     public Sprit nave=new Sprit(1);
     public Sprit nave2=new Sprit(1);
         public Sprit nave3=new Sprit(1);
         
     public Sprit disparador=new Sprit(1);
     /**
      * Ships hit this run; reset to 0 when the game-over countdown finishes.
      */
     public int puntosconsola=0;
     /**
      * Frames left on the game-over screen; 0 means the game is being played.
      */
     public int consolamuerte=0;
     /**
      * Pixels every ship falls per frame; starts at 3 and goes back to 3 after a crash.
      */
     public int velocidadnave=3;
     /**
      * Hits since the last speed step.
      */
     public int subirvelocidadnave=0;
     
     /**
      * Star positions; only indexes 1 to 9 are set and drawn.
      */
     int []consolaestrellax = new int [10];
int []consolaestrellay = new int [10];
    

    public void draw(Graphics g) 
    {
        
        
      left=ss.left;
      right=ss.right;
      left2=ss.left2;
      right2=ss.right2;
      
      tecla5=ss.tecla5;
      

      g.setColor(0,0,0);g.fillRect(0,0,240,320);       
      
      
 if (consolamuerte>0){ g.setColor(253,50,80);
 g.drawString("GAME OVER ",120,90, Graphics.TOP | Graphics.HCENTER);
 g.drawString("Points: "+puntosconsola,120,115, Graphics.TOP | Graphics.HCENTER);
 
 }
// On the frame the countdown reaches 0 the reward is applied and the score is reset, and play
// resumes in the same call because the check below then sees 0.
if (consolamuerte>0)
{
    consolamuerte-=1;
    
    if (consolamuerte==0)
    {
        if(puntosconsola>=20)
        {
            ss.siguientejuego=1;ss.jugar=100;ss.timejugar=System.currentTimeMillis();
        }
        
        
        // Reward tiers: 20–29 gives +4, 30–49 gives +7, 50–69 gives +10, 70 or more gives +15, and
        // below 20 gives nothing; for example, 35 points give +7.
        if(puntosconsola>=20 && puntosconsola<30){ss.felicidad+=4;ss.ultimocambio=1;ss.intensidadcambio=4;}
        if(puntosconsola>=30 && puntosconsola<50){ss.felicidad+=7;ss.ultimocambio=1;ss.intensidadcambio=7;}
        if(puntosconsola>=50 && puntosconsola<70){ss.felicidad+=10;ss.ultimocambio=1;ss.intensidadcambio=10;}
        if(puntosconsola>=70){ss.felicidad+=15;ss.ultimocambio=1;ss.intensidadcambio=15;}
        puntosconsola=0;
    }
}

     
     if(consolamuerte==0)
     {
     
     // A left or right press this frame overrides the movement flags read from ss; the shooter
     // then moves 5 px per frame that way, kept between x 0 and 230.
     if (right==1){right2=1;left2=0;}
     if (left==1){right2=0;left2=1;}
     
     if (right2==1  && disparador.x<(240-10)){disparador.x+=5;}
     if (left2==1 && disparador.x>0){disparador.x-=5;}
     // The first ship drifts 1 px left and the second 1 px right per frame, while the third falls
     // straight; once past y 320 each one respawns at y -15 at a random x in its own range.
     nave.y+=velocidadnave;nave.x-=1;if (nave.y>320){nave.x=rand(100,240);nave.y=-15;}
     nave2.y+=velocidadnave;nave2.x+=1;if (nave2.y>320){nave2.x=rand(0,160);nave2.y=-15;}
         
         nave3.y+=velocidadnave;if (nave3.y>320){nave3.x=rand(0,230);nave3.y=-15;}
         
         // Every ten hits raise the speed by one, for example from 3 to 4.
         if (subirvelocidadnave>9){subirvelocidadnave=0;velocidadnave+=1;}
         
// A ship below y 288 whose span x..x+12 strictly contains the shooter's centre column (x+6) ends
// the run: 25 frames of game over, every ship respawned, and the speed and hit count reset.
if (nave.y>(320-32) && disparador.x+6>nave.x && disparador.x+6<nave.x+12){consolamuerte=25; nave.x=rand(100,240);nave.y=-15;nave2.x=rand(0,160);nave2.y=-15; nave3.x=rand(0,230);nave3.y=-15;subirvelocidadnave=0;velocidadnave=3;}
if (nave2.y>(320-32) && disparador.x+6>nave2.x && disparador.x+6<nave2.x+12){consolamuerte=25; nave.x=rand(100,240);nave.y=-15;nave2.x=rand(0,160);nave2.y=-15;nave3.x=rand(0,230);nave3.y=-15;subirvelocidadnave=0;velocidadnave=3;}
if (nave3.y>(320-32) && disparador.x+6>nave3.x && disparador.x+6<nave3.x+12){consolamuerte=25; nave.x=rand(100,240);nave.y=-15;nave2.x=rand(0,160);nave2.y=-15;nave3.x=rand(0,230);nave3.y=-15;subirvelocidadnave=0;velocidadnave=3;}
         
         // dibuja estrellas
         
      g.setColor(255,255,255);
      for(int i=1;i<10;i++)
      {
          g.drawRect(consolaestrellax[i] ,consolaestrellay[i],1,1);
          
          // Stars move velocidadnave-2 px per frame, which is 1 at the starting speed, so they
          // scroll more slowly than the ships.
          consolaestrellay[i]+=velocidadnave-2; 
                
          if (consolaestrellay[i]>320){consolaestrellay[i]=-5;}
      
      }
         
         
         
         
     nave.draw(g);
     nave2.draw(g);
     nave3.draw(g);
     disparador.draw(g);
     
    
     // puntos consola
 g.setColor(253,50,80);g.drawString(" "+puntosconsola,3,50, Graphics.LEFT | Graphics.TOP);     
     // disparo
     if (tecla5==1){ g.setColor(253,50,80);g.drawLine(disparador.x+6,320-20,disparador.x+6,0);
         
          if (disparador.x+6 >nave.x && disparador.x+6<nave.x+12){nave.x=rand(100,240);nave.y=-15;puntosconsola+=1;
              subirvelocidadnave+=1;
          }
          if (disparador.x+6 >nave2.x && disparador.x+6<nave2.x+12){nave2.x=rand(0,160);nave2.y=-15;puntosconsola+=1;
              subirvelocidadnave+=1;
          }
          if (disparador.x+6 >nave3.x && disparador.x+6<nave3.x+12){nave3.x=rand(0,230);nave3.y=-15;puntosconsola+=1;
              subirvelocidadnave+=1;
          }
     }
         
     }        
    }
    
    public clasenaves(SSCanvas esscanvas)
    {
	  ss=esscanvas;
          
                   nave.addFrame(1, "/nave.png"); 
	  nave.x=176;
	  nave.y=-10;
          
          nave2.addFrame(1, "/nave.png"); 
	  nave2.x=17;
	  nave2.y=-10;
          
          nave3.addFrame(1, "/nave2.png"); 
	  nave3.x=80;
	  nave3.y=-10;
          
          disparador.addFrame(1, "/disparador.png"); 
	  disparador.x=80;
	  disparador.y=320-20;
  
          
          // Fixed starting star positions; index 0 is left unused.
          consolaestrellax[1]=10;
consolaestrellay[1]=320-10;
consolaestrellax[2]=23;
consolaestrellay[2]=140;
consolaestrellax[3]=42;
consolaestrellay[3]=36;
consolaestrellax[4]=235;
consolaestrellay[4]=120;
consolaestrellax[5]=68;
consolaestrellay[5]=55;
 consolaestrellax[6]=90;
consolaestrellay[6]=200;
 consolaestrellax[7]=120;
consolaestrellay[7]=103;
 consolaestrellax[8]=155;
consolaestrellay[8]=274;
consolaestrellax[9]=215;
consolaestrellay[9]=80;
		
    }
    
    Random random = new Random();
    /**
     * Returns a value from low to high: the remainder of nextInt by high+1 lies in -high..high,
     * and any result below low, negatives included, is drawn again; rand(100,240) retries until
     * the remainder is at least 100.
     */
    public int rand(int low, int high) 
{
   int rnd;

   do {
       rnd = random.nextInt()%(high+1);
       
   } while (rnd < low);
   return rnd;
}
    
}
