/*
 * Runs a capital-city quiz screen that is redrawn on each draw call. It copies key flags from the
 * shared SSCanvas, moves a three-way arrow, draws the current country with three candidate cities,
 * and scores a confirm press against a fixed correct position for each question. A press starts a
 * feedback timer that blinks the verdict. When the timer ends, a right answer moves to a random
 * question not yet asked, while a wrong one keeps the same question. After five right answers, a
 * summary phase writes a personality reward into SSCanvas once, based on the mistake count.
 */
import javax.microedition.lcdui.Graphics;

class clasegeografia{
	private SSCanvas ss;
	 public Sprit flechatf = new Sprit(1);
	 public Sprit aux1 = new Sprit(1);
	 /**
	  * Copies of ss.up, ss.down and ss.tecla5, refreshed at the start of every draw call.
	  */
	 public int up=0;
	 public int down=0;
	 public int tecla5=0;
	 /**
	  * Selected answer row, kept in 1..3 by wrap-around in draw, where 1 is the top option.
	  */
	 public int posicionindicadorgeo=1;
	 /**
	  * Feedback timer: 0 means a press is accepted; a press sets it to 1, and it counts up each
	  * call until it reaches 20.
	  */
	 public int tiempogeo=0;
	 /**
	  * Alternates while feedback runs, so the verdict text is drawn only on every second call and
	  * blinks.
	  */
	 public int tiempogeo2=0;
	 /**
	  * Phase flag: 0 while quizzing; once it becomes 1 the summary starts, and its one-time reward
	  * runs only at value 1.
	  */
	 public int tiempogeo3=0;
	 /**
	  * Current question number in 1..19, which selects both the country and its three options.
	  */
	 public int numseriegeo=1;
	 /**
	  * Counts wrong presses over the whole quiz; a wrong answer keeps the same question, so
	  * repeated misses on it each add one.
	  */
	 public int fallos=0;
	 /**
	  * Result of the last press, 1 right and 0 wrong, read by the timer expiry and by the verdict
	  * text.
	  */
	 public int correcto=0;
	 /**
	  * Up to four question numbers already asked; 0 marks an empty slot, and new picks avoid all
	  * four.
	  */
	 public int elegido1=0;
	 public int elegido2=0;
	 public int elegido3=0;
	 public int elegido4=0;
	 /**
	  * Right answers so far; reaching five ends the quiz.
	  */
	 public int numrespondidosgeo=0;
	
	 
	
 
  public clasegeografia(SSCanvas ss1){
      ss=ss1;
      flechatf.addFrame(1,"/flechatf.png");
      flechatf.x=72;
      flechatf.y=63;
      aux1.addFrame(1,"/libretadeberes.png");
      aux1.x=0;
      aux1.y=0;
      //elegimos la primera pregunta al azar
      numseriegeo=ss.rand(1,19);
      // Records the first question so that later picks skip it.
      elegido1=numseriegeo;
   
    }

      public void draw(Graphics g) {
    	
    	     up=ss.up;
    	     down=ss.down;
           tecla5=ss.tecla5;
               g.setColor(255,255,255);
    	       // Clears the whole 240x320 area before drawing the background sprite.
    	       g.fillRect(0,0,240,320);
    	       aux1.draw(g);
    	       g.setColor(255,0,0);
    	       // Question, arrow and answer handling run only before the summary phase begins.
    	       if(tiempogeo3==0){
          // Rows wrap: up at row 1 gives 0 and becomes 3, and down at row 3 gives 4 and becomes 1.
          if(up==1) posicionindicadorgeo--;
          if(posicionindicadorgeo<1)posicionindicadorgeo=3;
          if(down==1) posicionindicadorgeo++;
          if(posicionindicadorgeo>3) posicionindicadorgeo=1;
          // Arrow y values 48, 68 and 88 sit beside the option rows drawn at y 40, 60 and 80.
          if(posicionindicadorgeo==1){
        	  flechatf.x=76;
        	  flechatf.y=48;  
          }
            if(posicionindicadorgeo==2){
        	  flechatf.x=76;
        	  flechatf.y=68;  
          }  if(posicionindicadorgeo==3){
        	  flechatf.x=76;
        	  flechatf.y=88;  
          }
          flechatf.draw(g);
          g.setColor(0,111,222);
          
          // Anchor 20 is Graphics.TOP | Graphics.LEFT, so each string's top-left corner is placed
          // at the given point.
          g.drawString("Guess the capital of ",3,5,20);
          if(numseriegeo==1)  g.drawString("India ",3,22,20);
          if(numseriegeo==2)  g.drawString("China ",3,22,20);
          if(numseriegeo==3)  g.drawString("Japan ",3,22,20);
          if(numseriegeo==4)  g.drawString("Australia ",3,22,20);
          if(numseriegeo==5)  g.drawString("Venezuela ",3,22,20);
          if(numseriegeo==6)  g.drawString("Argentina ",3,22,20);
          if(numseriegeo==7)  g.drawString("Canada ",3,22,20);
          if(numseriegeo==8)  g.drawString("Nigeria ",3,22,20);
          if(numseriegeo==9)  g.drawString("Angola ",3,22,20);
          if(numseriegeo==10)  g.drawString("Morocco ",3,22,20);
          if(numseriegeo==11)  g.drawString("Egypt ",3,22,20);
          if(numseriegeo==12)  g.drawString("Spain ",3,22,20);
          if(numseriegeo==13)  g.drawString("Italy ",3,22,20);
          if(numseriegeo==14)  g.drawString("France ",3,22,20);
          if(numseriegeo==15)  g.drawString("Germany ",3,22,20);
          if(numseriegeo==16)  g.drawString("Poland ",3,22,20);
          if(numseriegeo==17)  g.drawString("Russia ",3,22,20);
          if(numseriegeo==18)  g.drawString("Irak ",3,22,20);
          if(numseriegeo==19)  g.drawString("Pakistan ",3,22,20);
          
          g.setColor(255,0,0);
          // Options appear at y 40, 60 and 80, which match indicator positions 1, 2 and 3.
          if(numseriegeo==1)  {g.drawString("Bombay ",3,40,20);
          g.drawString("Delhi ",3,60,20);
          g.drawString("New Delhi ",3,80,20);
              }
          if(numseriegeo==2)  {g.drawString("Taipei ",3,40,20);
          g.drawString("Hong Kong ",3,60,20);
          g.drawString("Peking ",3,80,20);
          
          }
          if(numseriegeo==3)  {g.drawString("Tokyo ",3,40,20);
          g.drawString("Hiroshima ",3,60,20); 
          g.drawString("Nagasaki ",3,80,20);  
          }
          if(numseriegeo==4)  {
        	  g.drawString("Sydney ",3,40,20);
        	  g.drawString("Melbourne ",3,60,20); 
        	  g.drawString("Camberra ",3,80,20);  
        	  
          }
          if(numseriegeo==5)  {g.drawString("Lima ",3,40,20);
          g.drawString("Bogota ",3,60,20); 
          g.drawString("Caracas ",3,80,20);  
          }  
          if(numseriegeo==6)  {g.drawString("Buenos Aires ",3,40,20);
          g.drawString("Santiago ",3,60,20); 
          g.drawString("Mendoza ",3,80,20);  
          }
          if(numseriegeo==7)  {g.drawString("Montreal ",3,40,20);
          g.drawString("Ottawa ",3,60,20); 
          g.drawString("Toronto ",3,80,20);  
          }
          if(numseriegeo==8)  {g.drawString("Banako ",3,40,20);
          g.drawString("Enugu ",3,60,20); 
          g.drawString("Abuja ",3,80,20);  
          } if(numseriegeo==9)  {g.drawString("Luanda ",3,40,20);
          g.drawString("Kinshasa ",3,60,20); 
          g.drawString("Lubango ",3,80,20);  
          }
          if(numseriegeo==10)  {g.drawString("Casablanca ",3,40,20);
          g.drawString("Rabat ",3,60,20); 
          g.drawString("Tetouan ",3,80,20);  
          }
          if(numseriegeo==11)  {g.drawString("Cairo ",3,40,20);
          g.drawString("Suez ",3,60,20); 
          g.drawString("Alexandria ",3,80,20);  
          }
          if(numseriegeo==12)  {g.drawString("Villarreal ",3,40,20);
          g.drawString("Seville ",3,60,20); 
          g.drawString("Madrid ",3,80,20);  
          }
          if(numseriegeo==13)  {g.drawString("Milan ",3,40,20);
          g.drawString("Rome ",3,60,20); 
          g.drawString("Naples ",3,80,20);  
          }
          if(numseriegeo==14)  {g.drawString("Marseilles ",3,40,20);
          g.drawString("Paris ",3,60,20); 
          g.drawString("Lyon ",3,80,20);  
          }
          if(numseriegeo==15)  {g.drawString("Berlin ",3,40,20);
          g.drawString("Bonn ",3,60,20); 
          g.drawString("Frankfurt ",3,80,20);  
          }
          if(numseriegeo==16)  {g.drawString("Prague ",3,40,20);
          g.drawString("Warsaw ",3,60,20); 
          g.drawString("Budapest ",3,80,20);  
          }
          if(numseriegeo==17)  {g.drawString("Minsk ",3,40,20);
          g.drawString("Kiev ",3,60,20); 
          g.drawString("Moscow ",3,80,20);  
          }
          if(numseriegeo==18)  {g.drawString("Teheran ",3,40,20);
          g.drawString("Baghdad ",3,60,20); 
          g.drawString("Basra ",3,80,20);  
          }
          if(numseriegeo==19)  {g.drawString("Islamabad ",3,40,20);
          g.drawString("Kabul ",3,60,20); 
          g.drawString("Karachi ",3,80,20);  
          }
          
           // A confirm press is scored only when ss.tiempominactividad is 0 and no feedback is
           // running, so presses during the feedback delay are ignored.
           if(tecla5==1  && ss.tiempominactividad==0 && tiempogeo==0) {
                 // Each question has one accepted position; for example, question 3 accepts
                 // position 1 (the Tokyo row), while question 1 accepts position 3.
                 if(numseriegeo==1){
                	 if(posicionindicadorgeo==3)correcto=1;
                	 else { correcto=0;
                	 fallos++;
                 
                	 }
                 
                 }
                 if(numseriegeo==2){
                	 if(posicionindicadorgeo==3)correcto=1;
                	 else {correcto=0;
               		 fallos++;
                
               	 }
                
                }
                if(numseriegeo==3){if(posicionindicadorgeo==1)correcto=1;
                else { correcto=0;
            	 fallos++;
                	 }
                	}  	   
                if(numseriegeo==4){if(posicionindicadorgeo==3)correcto=1;
                 else {correcto=0;
                	 fallos++;
                     	}
                    	}
                  
                if(numseriegeo==5){if(posicionindicadorgeo==3)correcto=1;
                else {correcto=0;
                	 fallos++;
                    	}
                   	}	 
                if(numseriegeo==6){if(posicionindicadorgeo==1)correcto=1;
                else {correcto=0;
               	 fallos++;
                    	  }
                   	} 
                if(numseriegeo==7){if(posicionindicadorgeo==2)correcto=1;
               else {correcto=0;
               	 fallos++;
                   	}
                  	}
                if(numseriegeo==8){if(posicionindicadorgeo==3)correcto=1;
                else {correcto=0;
               	 fallos++;
                     	}
                    	}
                if(numseriegeo==9){if(posicionindicadorgeo==1)correcto=1;
                else {correcto=0;
               	 fallos++;
                     	}
                    	}
                if(numseriegeo==10){if(posicionindicadorgeo==2)correcto=1;
                else {correcto=0;
               	 fallos++;
                     	}
                    	}
                if(numseriegeo==11){if(posicionindicadorgeo==1)correcto=1;
                else {correcto=0;
               	 fallos++;
                     	}
                    	}
                if(numseriegeo==12){if(posicionindicadorgeo==3)correcto=1;
                else {correcto=0;
               	 fallos++;
                     }
                     }
                if(numseriegeo==13){if(posicionindicadorgeo==2)correcto=1;
                else {correcto=0;
               	 fallos++;
                     	}
                    	}
                if(numseriegeo==14){if(posicionindicadorgeo==2)correcto=1;
                else {correcto=0;
               	 fallos++;
                     	}
                    	}
                if(numseriegeo==15){if(posicionindicadorgeo==1)correcto=1;
                else {correcto=0;
               	 fallos++;
                    	}
                   	}
                if(numseriegeo==16){if(posicionindicadorgeo==2)correcto=1;
                else {correcto=0;
               	 fallos++;
                    	}
                   	}
                if(numseriegeo==17){if(posicionindicadorgeo==3)correcto=1;
                else {correcto=0;
               	 fallos++;
                    	}
                   	}
                if(numseriegeo==18){if(posicionindicadorgeo==2)correcto=1;
                else {correcto=0;
               	 fallos++;
                    	}
                   	}
                if(numseriegeo==19){if(posicionindicadorgeo==1)correcto=1;
                else {correcto=0;
               	 fallos++;
                    	}
                   	}   
                // Starting the timer blocks further scoring until it returns to 0.
                tiempogeo=1;  
                }	
           // The press call also increments the timer, so it is already 2 after the press and
           // reaches 20 on the 19th call, counting that one.
           if(tiempogeo>0){
        	  tiempogeo++;
        	  if(tiempogeo==20){
        	  tiempogeo=0;
        	  // Only a right answer advances; after a wrong one, the same question is asked again.
        	  if(correcto==1){
        		  //cargar otra pregutna
         		 numrespondidosgeo++;
        		
        		  // Redraws until the number differs from every recorded question; with 19
        		  // questions and at most four recorded, unrecorded values remain.
        		  do{
              numseriegeo=ss.rand(1,19);
        		  }while(numseriegeo==elegido1 || numseriegeo==elegido2 || numseriegeo==elegido3|| numseriegeo==elegido4);
              // Stores the new question in the first empty slot; once all slots are full, later
              // picks are not recorded.
              if(elegido2==0)elegido2=numseriegeo;
              else if(elegido3==0)elegido3=numseriegeo;
              else if(elegido4==0)elegido4=numseriegeo;
              
              
        	  }
          // Checked at every timer expiry, but the counter rises only on right answers, so the
          // fifth right answer makes it 5 and switches to the summary.
          if(numrespondidosgeo>=5){
          tiempogeo3=1;
        	  
          numrespondidosgeo=0;
          }
        	  } 
        	  // Reaches 2 every second call, then resets to 0 and draws the verdict.
        	  tiempogeo2++;
        	  if(tiempogeo2>1){
        	  tiempogeo2=0;
        	  g.setColor(255,0,0);
        	  // Anchor 17 is TOP | HCENTER, which centres the verdict on x 64.
        	  if(correcto==0)g.drawString("You are wrong",64,103,17);
        	  if(correcto==1)g.drawString("You are right",64,103,17);
              }
           }  
           }//tiempogeo3==0 
           if(tiempogeo3>0){
           // Runs only on the first summary call; the increment below stops later calls from
           // applying the reward and the SSCanvas settings again, including the time stored in
           // ss.timeestudiar.
           if(tiempogeo3==1){
        	   ss.siguienteestudiar=1;
				   ss.estudiar=100;
				   ss.timeestudiar=System.currentTimeMillis();
				   // Rewards are +10 for 0 mistakes, +5 for 1 and +2 for 2; more than 2 leaves
				   // personalidad, ultimocambio and intensidadcambio unchanged.
				   if(fallos==0){ss.personalidad+=10;
				   ss.ultimocambio=3;
				   ss.intensidadcambio=10;
				   }
				   if(fallos==1){ss.personalidad+=5;
				   ss.ultimocambio=3;
				   ss.intensidadcambio=5;
				   }
				   if(fallos==2){ss.personalidad+=2;
				   ss.ultimocambio=3;
				   ss.intensidadcambio=2;
				   }
           }
        	   tiempogeo3++;
        
        	  // The summary text is redrawn on every later call while tiempogeo3 stays above 0.
        	  g.drawString("Mistakes: "+fallos,3,70,20);
        	  if(fallos==0)g.drawString("Personality +10 points",3,90,20);
        	  if(fallos==1)g.drawString("Personality +5 points",3,90,20);
        	  if(fallos==2)g.drawString("Personality +2 points",3,90,20);
        	  if(fallos>2)g.drawString("Personality +0 points",3,90,20);
           }
    }
}
