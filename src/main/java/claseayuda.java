/*
 * Draws a scrolling help text over a black 240 by 320 background. Each draw reads the canvas's up
 * and down2 flags, shifts the text offset by 10 pixels, clears the flags and clamps the offset. It
 * then draws every line centred at x 120. The offset starts from the canvas's altura_instrucciones
 * but is afterwards kept only in this object.
 */
import javax.microedition.lcdui.Graphics;

class claseayuda {
	

	private SSCanvas ss;
	

	public int altura_instrucciones;

public claseayuda(SSCanvas ss)
{
  this.ss = ss;
  altura_instrucciones = ss.altura_instrucciones;
}


public void draw(Graphics g)
{

  g.setColor(0,0,0);
  g.fillRect(0, 0, 240, 320);

   g.setColor(255 ,255 , 255);
   
   
   
   // Up moves the text down by 10, back toward its first line; down2 moves it up.
   if (ss.up==1)
    {
    	altura_instrucciones = altura_instrucciones + 10;
    	
    }
    
    if (ss.down2==1)
    {
    	
    	
    	altura_instrucciones = altura_instrucciones - 10;
        
    }

    
    // Clearing the flags makes one key press scroll once rather than on every repaint.
    ss.up = 0;
	ss.down2 = 0;
	
	// The offset stays between -430 and 2. At 2 the title sits near the top edge. At -430 the last
	// line, drawn at offset plus 505, lands at y 75 and is still on screen.
	if (altura_instrucciones > 2)
	{
		altura_instrucciones = 2;
	}
    
 if (altura_instrucciones < -430)
    {
    	altura_instrucciones = -430;
    }


   // Anchor 17 is HCENTER plus TOP, so each string is centred on x 120 with its top at the given
   // y.
   g.drawString("TRANSLATOR01汉化", 120, altura_instrucciones , 17);
   g.drawString("钥匙:", 120,  altura_instrucciones + 20 , 17);
   g.drawString("4: 移动 ", 120,  altura_instrucciones + 35, 17);
   g.drawString("6: 右移", 120,  altura_instrucciones + 50, 17);
   g.drawString("1: 退出菜单", 120,  altura_instrucciones + 65, 17);
   g.drawString("3: 得分", 120,  altura_instrucciones + 80, 17);
   g.drawString("5 或选择:  ", 120,  altura_instrucciones + 95, 17);
   g.drawString("执行", 120,  altura_instrucciones + 110, 17);
   g.drawString("0 ：显示变数", 120,  altura_instrucciones + 125, 17);
   g.drawString("来改善健康", 120,  altura_instrucciones + 140, 17);
   
   g.drawString("要参加一个活动", 120,  altura_instrucciones + 165, 17);
   g.drawString("通过", 120,  altura_instrucciones + 180, 17);
   g.drawString("　", 120,  altura_instrucciones + 195, 17);
   g.drawString("　", 120,  altura_instrucciones + 210, 17);
   g.drawString(",  ", 120,  altura_instrucciones + 225, 17);
   g.drawString("然后按5  ", 120,  altura_instrucciones + 240, 17);
   g.drawString("选择进或出", 120,  altura_instrucciones + 255, 17);
   g.drawString("活动，按3", 120,  altura_instrucciones + 270, 17);
   g.drawString("退出游戏", 120,  altura_instrucciones + 295, 17);
   g.drawString("进入菜单", 120,  altura_instrucciones + 310, 17);
   g.drawString("退出", 120,  altura_instrucciones + 325, 17);
   g.drawString("Is good you leave  ", 120,  altura_instrucciones+ 340, 17);
   g.drawString("bupi sleeping,   ", 120,  altura_instrucciones + 355, 17);
   g.drawString("读书或看电视", 120,  altura_instrucciones + 370, 17);
   
   g.drawString("　", 120,  altura_instrucciones + 385, 17);
   g.drawString("　", 120,  altura_instrucciones + 400, 17);
   
   g.drawString("　", 120,  altura_instrucciones + 430, 17);
   
   g.drawString("　", 120, altura_instrucciones +  445, 17);
   g.drawString("　", 120, altura_instrucciones +  460, 17);
   g.drawString("　", 120, altura_instrucciones +  475, 17);
   g.drawString("你应该坚持", 120, altura_instrucciones +  490, 17);
   g.drawString("until it does it.   ", 120, altura_instrucciones +  505, 17);

}
}
