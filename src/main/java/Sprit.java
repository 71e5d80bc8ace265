import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class Sprit {
	
	public int x, y; 

    public int frame = 1;                      // current frame
    public int nframes;    // # of frames (1D)
    
  
	
	
	public Image[] sprites;             // Sprite array

  
 // sets up the sprit
  
  public Sprit(int nframes)
  {
	  
    this.nframes = nframes;
    sprites = new Image[nframes+1];
    
  }
  
// sets the x and y postions

  public void setX(int x)                  { this.x = x; }
  public void setY(int y)                  { this.y = y; }
  int getX()                         { return x; }
  int getY()                         { return y; }

  // get current frame 
  
  
  public int frameno()               { return frame; }
  public void selFrame(int frameNo)        { frame = frameNo; }
  public int  frames()               { return nframes; }

  //adds the images in the sprit array
  
  public void addFrame(int index, String fname) 
  { 
	  
	  try { sprites[index] = Image.createImage(fname); }
	  catch (IOException e) { }
	  
  }



  public void draw(Graphics g)      { g.drawImage(sprites[frame],x,y,20); }
 
}
