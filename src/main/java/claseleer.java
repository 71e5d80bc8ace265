/*
 * Draws a reading scene: a static sprite over a three-frame head animation that loops through
 * frames 1 to 3.
 */
import javax.microedition.lcdui.Graphics;

class claseleer{
	private SSCanvas ss;
	 public int tiempoleercabeza=0;
	 public Sprit aux1 = new Sprit(1);
	 public Sprit aux2 = new Sprit(3);
	
 
  public claseleer(SSCanvas ss1){
      ss=ss1;
      aux1.addFrame(1,"/leyendo.png");
      aux1.x=68;
      aux1.y=187;
      
      aux2.addFrame(1,"/leyendo1.png");
      aux2.addFrame(2,"/leyendo2.png");
      aux2.addFrame(3,"/leyendo3.png");
      aux2.x=90;
      aux2.y=169;
    
    }

      public void draw(Graphics g) {
    	 
    	  // Counting down from 6 past 0 takes seven calls, so the first call advances the frame at
    	  // once and later advances come every seventh call.
    	  tiempoleercabeza--;
    	  if(tiempoleercabeza<0){
    		  tiempoleercabeza=6;
    		  aux2.frame++;
    		  if(aux2.frame>3) aux2.frame=1;
    	  }
    	  aux2.draw(g);
    	  aux1.draw(g);
      }
    
      }
