/*
 * Draws the sleeping screen: a black background, a two-line hint and a sleeping image that
 * alternates between two frames every 10 draw calls.
 */
import javax.microedition.lcdui.Graphics;

class clasedormir {
	

	private SSCanvas ss;

public int tiempoovejita=0;

    public Sprit aux1 = new Sprit(2);
	

public clasedormir(SSCanvas ss)
{
  this.ss = ss;
  
  
  
    
   aux1.addFrame(1,"/durmiendo1.png");
   aux1.addFrame(2,"/durmiendo2.png");
   aux1.x = 33;
   aux1.y = 115;
   
}


public void draw(Graphics g)
{

   g.setColor(0,0,0);
  g.fillRect(0, 0, 240, 320);
  
   g.setColor(255 ,255 ,255);
  
  
  
   g.drawString("Select Menu -> Exit ", 120, 5, 17);
   g.drawString("to let bupi sleeping ", 120, 25, 17);
  
  
  
  // Starts at 0, so the first call switches to frame 2 right away.
  tiempoovejita=tiempoovejita-1;
  if (tiempoovejita<=0)
  {
  	tiempoovejita=10;
  	aux1.frame=aux1.frame+1;
  	if (aux1.frame==3)
  	{
  		aux1.frame=1;
  	}
  }
  
  
  aux1.draw(g);
  
   
}
}
