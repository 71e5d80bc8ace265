/*
 * Runs a balance game on the shared SSCanvas, one step per draw call. A ball sprite bobs up and
 * down, tilts left or right at ever shorter intervals, and the player must press the matching
 * direction before a countdown runs out. tiempopelotaaguanta counts the frames survived; once the
 * ball has fallen and 30 more frames have passed, the game sets ss.codigotecla and a ss.felicidad
 * change based on that count.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

class clasepelota
{
public int tiempopelota=1;
public int tiempopelota2=50;
public int pelotaframe=1;
public int tiempopelotainclinarse=30;
public int tiempopelotaaguanta=0;
 
    private SSCanvas ss;
    public Sprit aux1=new Sprit(1);
    public Sprit aux2=new Sprit(1);
    public Sprit aux3=new Sprit(1);
    public Sprit aux4=new Sprit(1);


    public void draw(Graphics g) 
    {
      g.setColor(255,255,255);g.fillRect(0,0,240,320);  
      
      
      
      // tiempopelota cycles from 10 down to 1; on 10 to 6 the upright and tilted sprites move 3 px
      // down, and on 5 to 1 they move 3 px up, a net 0 per cycle, and all bobbing stops once the
      // ball has fallen.
      tiempopelota-=1;if (tiempopelota<=0){tiempopelota=10;}
      
      if (pelotaframe<4)
      {
          if(tiempopelota>5)
          {
              aux1.y+=3;
              aux2.y+=3;
              aux3.y+=3;
          }else
          {
             aux1.y-=3;
              aux2.y-=3;
              aux3.y-=3;  
          }
      
      }
      
      tiempopelota2-=1;
      
      // A tilt comes when the countdown meets the threshold. The threshold drops by 2 until it
      // reaches 7, and the countdown restarts from it, so the time to react shrinks to 28, 26 and
      // so on down to 7 frames before 0 brings up the fallen frame.
      if (tiempopelota2==tiempopelotainclinarse)
      {
          if (tiempopelotainclinarse>7){tiempopelotainclinarse-=2; tiempopelota2=tiempopelotainclinarse;}
          
          if (rand(0,1)==0)
          {
              pelotaframe=2;
          }else
          {
              pelotaframe=3;
          }
      }
      
      // The matching key puts the ball upright and restarts the countdown from 60.
      if(ss.left==1 && tiempopelota2<30 && pelotaframe==2){pelotaframe=1;tiempopelota2=60;}
      if(ss.right==1 && tiempopelota2<30 && pelotaframe==3){pelotaframe=1;tiempopelota2=60;}
      if (tiempopelota2==0){ pelotaframe=4;}
      if(tiempopelota2<-30){ss.codigotecla=-7;
      
      if(tiempopelotaaguanta>=500){ss.siguientejuego=2;ss.jugar=100;ss.timejugar=System.currentTimeMillis();}
      
      // Reward tiers: under 100 gives -5, 450–599 gives +5, 600–699 gives +10, 700 or more gives
      // +20, and 100–449 gives nothing; 500 or more also sets ss.siguientejuego.
      if(tiempopelotaaguanta<100){ss.felicidad-=5;ss.ultimocambio=1;ss.intensidadcambio=-5;}
        if(tiempopelotaaguanta>=450 && tiempopelotaaguanta<600){ss.felicidad+=5;ss.ultimocambio=1;ss.intensidadcambio=5;}
        if(tiempopelotaaguanta>=600 && tiempopelotaaguanta<700){ss.felicidad+=10;ss.ultimocambio=1;ss.intensidadcambio=10;}
        if(tiempopelotaaguanta>=700 ){ss.felicidad+=20;ss.ultimocambio=1;ss.intensidadcambio=20;}
      
      }
      
      
      
    if (pelotaframe==1)  
    {  aux1.draw(g); }
    if (pelotaframe==2)  
    {  aux2.draw(g); }
    if (pelotaframe==3)  
    {  aux3.draw(g); }
    if (pelotaframe==4)  
    {  aux4.draw(g); }
      
    if (tiempopelota2>0)
    {
    tiempopelotaaguanta+=1;
    }
      g.setColor(255,0,0);g.drawString("Time:"+tiempopelotaaguanta,3,3, Graphics.LEFT | Graphics.TOP);
      
    }
    
    public clasepelota(SSCanvas esscanvas)
    {
	  ss=esscanvas;
          aux1.addFrame(1, "/pelota1.png"); 
	  aux1.x=89;
	  aux1.y=100;
          aux2.addFrame(1, "/pelota2.png"); 
          aux2.frame =1;
	  aux2.x=89;
	  aux2.y=100;
           aux3.addFrame(1, "/pelota3.png"); 
	  aux3.x=89;
	  aux3.y=100;
          aux4.addFrame(1, "/pelota4.png"); 
	  aux4.x=89;
	  aux4.y=140;
          
          		
    }
    /**
     * Same retry scheme as the shooter's rand, but with a new Random created on each call.
     */
    public int rand(int low, int high) 
{
   Random random = new Random();
   int rnd;

   do {
       rnd = random.nextInt()%(high+1);
       
   } while (rnd < low);
   return rnd;
}
}
