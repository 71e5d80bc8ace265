/*
 * Runs the kitchen activity as two states in subactividad: 1 shows the fridge with an arrow over
 * one of eight foods, and 4 plays an eating animation. Choosing a food with key 5 updates hunger,
 * meal time and the two-meal history in the shared canvas, loads the eating images and switches to
 * state 4. After 26 calls, state 4 drops those images, reloads the fridge and returns to state 1.
 * Both states are checked in one draw call, so a choice draws its first eating frame at once.
 */
import javax.microedition.lcdui.Graphics;

class clasecocina {
	
	

	private SSCanvas ss;

	
	public int subactividad=1;
	
	
	
	/**
	 * Food index, 1 to 8; each value maps to a fixed arrow position on the fridge image.
	 */
	public int posicionindicadorcomida=3; 
	
	

	/**
	 * Frames left to show the refusal message; set to 30 after a refused choice.
	 */
	public int mostrarnocomoeso=0;
	public int tiempocomiendo2=0;
	
	
	public int tiempocomiendo=0;

    public Sprit aux1 = new Sprit(1);
    public Sprit aux2 = new Sprit(2);

    public Sprit flechatf = new Sprit(1);
	

public clasecocina(SSCanvas ss)
{
  this.ss = ss;
  
  
  
    aux1.addFrame(1,"/nevera.png");
   aux1.x = 0;
   aux1.y = 0;
   
  
   flechatf.addFrame(1,"/flechatf.png");
   flechatf.x = 116;
   flechatf.y = 92;
  
  

}


public void draw(Graphics g)
{

   if (subactividad==1)    // cocina
    {
    	// The selector wraps: up from 1 gives 0, which becomes 8, and down from 8 gives 9, which
    	// becomes 1.
    	if (ss.up==1)
    	{
    		posicionindicadorcomida = posicionindicadorcomida -1;
    		if (posicionindicadorcomida==0)
    		 {
    		 	posicionindicadorcomida = 8;
    		 }
    	}
    	
    	 if (ss.down==1)
    	{
    		posicionindicadorcomida = posicionindicadorcomida +1;
    		 if (posicionindicadorcomida==9)
    		 {
    		 	posicionindicadorcomida = 1;
    		 }
    	}
    	
    	
    	
    	
    	
    	if (posicionindicadorcomida==1)
    	{
    		flechatf.x = 76;
            flechatf.y = 69;
    	}
    	
    	if (posicionindicadorcomida==2)
    	{
    		flechatf.x = 70;
            flechatf.y = 142;
    	}
    	
		if (posicionindicadorcomida==3)
    	{
    		flechatf.x = 168;
            flechatf.y = 150;
    	}
    	
		if (posicionindicadorcomida==4)
    	{
    		flechatf.x = 171;
            flechatf.y = 223;
    	}
    	
		if (posicionindicadorcomida==5)
    	{
    		flechatf.x = 85;
            flechatf.y = 217;
    	}
    	
		if (posicionindicadorcomida==6)
    	{
    		flechatf.x = 65;
            flechatf.y = 282;
    	}
    	
		if (posicionindicadorcomida==7)
    	{
    		flechatf.x = 143;
            flechatf.y = 286;
    	}

		if (posicionindicadorcomida==8)
    	{
    		flechatf.x = 180;
            flechatf.y = 288;
    	}
    	
  
    	aux1.draw(g);
   
   flechatf.draw(g);
   
   
  
   // Drawn after the fridge and arrow so the message box stays on top.
   if (mostrarnocomoeso > 0)
      {
      	
      	mostrarnocomoeso = mostrarnocomoeso - 1;
      	
      	g.setColor(200 ,255 , 255);
     g.fillRect(2, 3, 236, 43);
	 g.setColor(9 ,27 , 242);
     g.drawRect(1, 2, 237, 44);
     g.setColor(255 ,0 , 0);
     
     g.drawString("That was the last thing ", 120, 5, 17);
     g.drawString("you ate, choose another", 120, 25, 17);
      }
     
    
    
    
    
   if (ss.tecla5==1 && ss.tiempominactividad == 0)  
	 {
    
   	
  // A food is refused if it matches either of the last two meals. With ultimacomida 3 and
  // ultimacomida2 5, choosing 3 or 5 shows the message instead.
  if (ss.ultimacomida!=posicionindicadorcomida && ss.ultimacomida2!=posicionindicadorcomida)
    {
    	
    	subactividad=4;
    	ss.tiempominactividad=6;
    	
    g.setColor(234 ,234 , 234);  
    g.fillRect(0, 0, 240, 320);
    
    g.setColor(255 ,0 , 0);
    
    ss.liberar();
    	
    	
    aux1.addFrame(1,"/querico.png");
    aux1.x = 73;
    aux1.y = 171;
    
    
    
    aux2.addFrame(1,"/querico1.png");
    aux2.addFrame(2,"/querico2.png");
    aux2.frame = 1;
    aux2.x = 48;
    aux2.y = 64;
    


    	
  ss.timecomer = System.currentTimeMillis();
    	
    	// Hunger is capped at 100, so 90 plus 15 stores 100.
    	ss.hambre = ss.hambre + 15;
        ss.ultimocambio = 10;
        ss.intensidadcambio =15;
    	
    	
    	

    	
    	if (ss.hambre > 100)
    	{
    		ss.hambre = 100;
    	}
    	
    	// The old last meal moves to ultimacomida2 before ultimacomida is overwritten.
    	ss.ultimacomida2 = ss.ultimacomida;
    	
    	ss.ultimacomida = posicionindicadorcomida;
    	
    	tiempocomiendo2=0;
       
    }  else
 
   {
   	mostrarnocomoeso = 30;
   }
   
   
    }
     
  }
    
    
    
    
    
    if (subactividad==4)    // comiendo
    {
    
    tiempocomiendo2++;	
    	
    	
    	
    	
    g.setColor(255 ,255 , 255);  
    g.fillRect(0, 0, 240, 320);
    	
    // Starting from 0, the first call flips the image right away; after that, the reset to 3 makes
    // it flip on every fourth call.
    tiempocomiendo = tiempocomiendo - 1;
    if (tiempocomiendo < 0)
    {
    	tiempocomiendo = 3;
    	aux2.frame = aux2.frame + 1;
    	if (aux2.frame > 2)
    	 {
    	 	aux2.frame = 1;
    	 }
    }
    
    
   
    
    aux1.draw(g);
    aux2.draw(g);
     // tiempocomiendo2 is reset to 0 on selection and grows by one per call, so eating ends on the
     // 26th call.
     if (tiempocomiendo2>25)
     {
     	subactividad=1;
    	ss.tiempominactividad=6;
     	
     	// The eating frames are dropped here and loaded again at the next meal.
     	aux2.sprites[1]=null;
     	aux2.sprites[2]=null;
     	
     ss.liberar();
     	
    aux1.addFrame(1,"/nevera.png");
    aux1.x = 0;
    aux1.y = 0;
     	
     }
    
    }
    
}
}
