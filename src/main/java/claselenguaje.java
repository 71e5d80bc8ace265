/*
 * Runs a three-choice word quiz drawn on a 240x320 screen, followed by a results screen that
 * changes values on the shared SSCanvas. The constructor picks a random first word set. After
 * that, draw is called once per frame and does all the work: it reads the input flags from ss,
 * moves the arrow, grades a press, and runs a short feedback timer. After a correct answer it
 * picks an unused set. Once five answers are correct, tiempolengua3 leaves the quiz phase, and the
 * results block applies the personality award once.
 */
import javax.microedition.lcdui.Graphics;

class claselenguaje {

      
	    /**
	     * Shared canvas: draw reads its input flags and ss.tiempominactividad, and the results
	     * phase writes the award and the next-step fields back into it.
	     */
	    private SSCanvas ss;

                /**
                 * Arrow sprite. Its x and y are overwritten on every quiz frame from
                 * posicionindicadorlengua, so the coordinates set in the constructor are not what
                 * ends up on screen.
                 */
                public Sprit   flechatf=new Sprit(1);
				/**
				 * Background image drawn at the origin on every frame, before any text.
				 */
				public Sprit   aux1=new Sprit(1);
				
                    /**
                     * Copies of ss.up, ss.down and ss.tecla5, refreshed at the start of every draw
                     * call. Only the value 1 is ever tested.
                     */
                    public int up=0;
                    public int down=0;
                    public int tecla5=0;
                    public int subactividad=0;
					public int temp=0;
					/**
					 * Selected row, kept in 1..3 by the wrap-around in draw. Row 1 puts the arrow
					 * at y=48, row 2 at y=68 and row 3 at y=88.
					 */
					public int posicionindicadorlengua=1;
					/**
					 * Phase flag. It is 0 while the quiz runs and becomes 1 after the fifth
					 * correct answer; the results block then keeps increasing it, so its one-time
					 * award runs only once.
					 */
					public int tiempolengua3=0;
					/**
					 * Blink counter for the right/wrong message shown while the answer timer runs.
					 */
					public int tiempolengua2=0;
					/**
					 * Answer timer. It is 0 when idle, and any nonzero value blocks grading until
					 * it wraps back to 0 at 6.
					 */
					public int tiempolengua=0;
					/**
					 * Current word set, 1..30. It chooses both the three strings drawn and the row
					 * accepted as the answer.
					 */
					public int numserielengua=1;
					/**
					 * Result of the last graded press. The feedback text reads it, and so does the
					 * timer, which uses it to decide whether to advance to a new set.
					 */
					public int correcto=0;
					/**
					 * Wrong presses summed over the whole quiz. It is never reset in this class,
					 * and the results screen uses it to decide the award.
					 */
					public int fallos=0;
					/**
					 * Correct answers so far. Reaching 5 ends the quiz.
					 */
					public int numrespondidoslengua=0;
					/**
					 * Sets already used. The first set goes in elegido1; 0 marks an empty slot,
					 * filled in order elegido2, elegido3, elegido4 as correct answers arrive.
					 */
					public int elegido1=0;
					public int elegido2=0;
					public int elegido3=0;
					public int elegido4=0;

	
	/**
	 * Loads both sprite frames and picks the first word set at random. That set is stored in
	 * elegido1 so the picker in draw never repeats it.
	 */
	public claselenguaje(SSCanvas s){
	  
        ss=s;
		numserielengua=ss.numserielengua;  
                flechatf.addFrame(1,"/flechatf.png");
				flechatf.x=72;
                flechatf.y=63;
				
				
				aux1.addFrame(1,"/libretadeberes.png");
				aux1.x=0;
				aux1.y=0;
				
				numserielengua=ss.rand(1,30);
				elegido1=numserielengua;
			
		
  	}
	
	   	/**
	   	 * Called once per frame. It clears the screen, then either runs the quiz
	   	 * (tiempolengua3==0) or shows the results (tiempolengua3>0); it never does both in the
	   	 * same call.
	   	 */
	   	public void draw(Graphics g){
		
		up=ss.up;
    	down=ss.down;
		tecla5=ss.tecla5;
    	g.setColor(255,255,255);
		// Clears the full 240x320 area so that nothing from the previous frame remains.
		g.fillRect(0,0,240,320);			
		aux1.draw(g);
		
		// This red is still the current colour on the results screen, because the quiz block that
		// changes the colour is skipped once tiempolengua3 is nonzero.
		g.setColor(255,0,0);
		
		
		 if (tiempolengua3==0){	 
		//evento flecha------------------------
				if (up==1){
				posicionindicadorlengua--;
				}
				if (posicionindicadorlengua<1){
				posicionindicadorlengua=3;
				}			
					
	   		    if (down==1){
				posicionindicadorlengua++;
				}
				if (posicionindicadorlengua>3){
				posicionindicadorlengua=1;		
				}
				
				// The arrow rows are 20 pixels apart, the same spacing as the word rows at y 40,
				// 60 and 80, so the arrow sits beside the word whose row index it holds.
				if (posicionindicadorlengua==1){
				flechatf.x=78;
				flechatf.y=48;
				}
				if (posicionindicadorlengua==2){
				flechatf.x=78;
				flechatf.y=68;
				}
				if (posicionindicadorlengua==3){
				flechatf.x=78;
				flechatf.y=88;
				}				
				flechatf.draw(g);
		//----fin evento flecha------------------------

		    g.setColor(0,111,222);
			// Anchor 20 is Graphics.TOP|Graphics.LEFT, so each coordinate pair is the top-left
			// corner of the text.
			g.drawString("Guess the correct ",3,5,20);
         	g.drawString("word: ",3,22,20);

         				g.setColor(255,0,0);
				//--------palabras-------------
						if (numserielengua==1){
				        g.drawString("HOLYDAY ",3,40,20);
				        g.drawString("OLIDAY ",3,60,20);
				        g.drawString("HOLIDAY ",3,80,20);
						}

						if (numserielengua==2){
				        g.drawString("HUGE ",3,40,20);
				        g.drawString("UGE ",3,60,20);
				        g.drawString("HUJE ",3,80,20);
						}
						
						if (numserielengua==3){
				        g.drawString("REVOLUSION ",3,40,20);
				        g.drawString("REVOLUTION ",3,60,20);
				        g.drawString("REVOLUTYON ",3,80,20);
						}
						
						if (numserielengua==4){
				        g.drawString("SICK ",3,40,20);
				        g.drawString("SICQ ",3,60,20);
				        g.drawString("SIHCK ",3,80,20);
						}
						
						if (numserielengua==5){
				        g.drawString("MOUMTAIN ",3,40,20);
				        g.drawString("MONTAN ",3,60,20);
				        g.drawString("MOUNTAIN ",3,80,20);
						}
						
						if (numserielengua==6){
				        g.drawString("INCREDIVLE ",3,40,20);
				        g.drawString("INCREDIBLE ",3,60,20);
				        g.drawString("INCREDIBOL ",3,80,20);
						}
						
						if (numserielengua==7){
				        g.drawString("PERMISSIBLE ",3,40,20);
				        g.drawString("PERMISIBLE ",3,60,20);
				        g.drawString("PERMYSIVLEH ",3,80,20);
						}
						
						if (numserielengua==8){
				        g.drawString("REFEKTORY ",3,40,20);
				        g.drawString("REFECTORI ",3,60,20);
				        g.drawString("REFECTORY ",3,80,20);
						}						
						
						if (numserielengua==9){
				        g.drawString("LENHGT ",3,40,20);
				        g.drawString("LENGT ",3,60,20);
				        g.drawString("LENGTH",3,80,20);
				 		}
						
						if (numserielengua==10){
				        g.drawString("LEPROSY ",3,40,20);
				        g.drawString("LEPROSIO ",3,60,20);
				        g.drawString("LEPROSSY ",3,80,20);
				 		}
						
						if (numserielengua==11){
				        g.drawString("HONORARI ",3,40,20);
				        g.drawString("ONORARI ",3,60,20);
				        g.drawString("HONORARY ",3,80,20);
				 		}	
						
						if (numserielengua==12){
				        g.drawString("SPANISH ",3,40,20);
				        g.drawString("SPANIS ",3,60,20);
				        g.drawString("ESPANIS  ",3,80,20);
				 		}
						
						if (numserielengua==13){
				        g.drawString("PRESCRIVE ",3,40,20);
				        g.drawString("PRESHCRIBE ",3,60,20);
				        g.drawString("PRESCRIBE ",3,80,20);
				 		}						

						if (numserielengua==14){
				        g.drawString("PRECAUTIOM ",3,40,20);
				        g.drawString("PRECAUTYON ",3,60,20);
				        g.drawString("PRECAUTION ",3,80,20);
				 		}
						
						if (numserielengua==15){
				        g.drawString("MAIDEM ",3,40,20);
				        g.drawString("MAIDEN ",3,60,20);
				        g.drawString("MAYDEN ",3,80,20);
				 		}
						
						if (numserielengua==16){
				        g.drawString("LUSURIANT ",3,40,20);
				        g.drawString("LUXURIANT ",3,60,20);
				        g.drawString("LUXURIANTH ",3,80,20);
				 		}
						
						if (numserielengua==17){
				        g.drawString("INHUMAN ",3,40,20);
				        g.drawString("HINHUMAN ",3,60,20);
				        g.drawString("HINUMAN ",3,80,20);
				 		}
						
						if (numserielengua==18){
				        g.drawString("XECRECY ",3,40,20);
				        g.drawString("SECRECI ",3,60,20);
				        g.drawString("SECRECY ",3,80,20);
				 		}
						
						if (numserielengua==19){
				        g.drawString("INEFFICIENT ",3,40,20);
				        g.drawString("INEFICIENT ",3,60,20);
				        g.drawString("INEFICIEN ",3,80,20);
				 		}
						
						if (numserielengua==20){
				        g.drawString("NOTING ",3,40,20);
				        g.drawString("NOTHING ",3,60,20);
				        g.drawString("NOTIYNG ",3,80,20);
				 		}
						
						if (numserielengua==21){
				        g.drawString("NEW YORK ",3,40,20);
				        g.drawString("NEUYORK",3,60,20);
				        g.drawString("NEWYORK ",3,80,20);
				 		}
						
						if (numserielengua==22){
				        g.drawString("SATURDAI ",3,40,20);
				        g.drawString("SATURDAY ",3,60,20);
				        g.drawString("SATHURDAY ",3,80,20);
				 		}
						
						if (numserielengua==23){
				        g.drawString("CHANPION ",3,40,20);
				        g.drawString("CHAMPYON ",3,60,20);
				        g.drawString("CHAMPION ",3,80,20);
				 		}
						
						if (numserielengua==24){
				        g.drawString("OVSOLETE ",3,40,20);
				        g.drawString("OVSOLET ",3,60,20);
				        g.drawString("OBSOLETE ",3,80,20);
				 		}
						
						if (numserielengua==25){
				        g.drawString("NYLON ",3,40,20);
				        g.drawString("NILON ",3,60,20);
				        g.drawString("NAILON ",3,80,20);
				 		}
						
						if (numserielengua==26){
				        g.drawString("NAPQUIN ",3,40,20);
				        g.drawString("NAPKIN ",3,60,20);
				        g.drawString("NAPKYN ",3,80,20);
				 		}
						
						if (numserielengua==27){
				        g.drawString("LIMOUSINE ",3,40,20);
				        g.drawString("LIMUSINE ",3,60,20);
				        g.drawString("LIMOUSYNE ",3,80,20);
				 		}
						
						if (numserielengua==28){
				        g.drawString("EXTINGUIS ",3,40,20);
				        g.drawString("ESTINGUIS ",3,60,20);
				        g.drawString("EXTINGUISH ",3,80,20);
				 		}
						
						if (numserielengua==29){
				        g.drawString("EHART ",3,40,20);
				        g.drawString("EARTH ",3,60,20);
				        g.drawString("EART ",3,80,20);
				 		}
						
						if (numserielengua==30){
				        g.drawString("BUPUPI ",3,40,20);
				        g.drawString("BUPUPPY ",3,60,20);
				        g.drawString("BUPUPPIE ",3,80,20);
				 		}						
				//--------fin palabras------------
         
		 
		//respuesta elegida-------------		 
		 if (tecla5==1 && ss.tiempominactividad==0 && tiempolengua==0){
			 
	
		 
		 ////////////////////////       1       //////////////////////////////////			 
		 if (numserielengua==1){		 
		 // Set 1 accepts row 3; any other row sets correcto to 0 and adds one to fallos. Every
		 // block below follows the same pattern, each with its own accepted row.
		 if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
		 }
		 }//nums de ortografia
		 
		 ////////////////////////      2        //////////////////////////////////		 
		 if (numserielengua==2){
		 if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
		 }
		 }//nums de ortografia
		
		 ////////////////////////    3          //////////////////////////////////		 
		 if (numserielengua==3){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 ////////////////////////      4        //////////////////////////////////		 
		 if (numserielengua==4){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia		
		 ////////////////////////         5     //////////////////////////////////		 
		 if (numserielengua==5){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia	
		 
		 ////////////////////////           6   //////////////////////////////////		 
		 if (numserielengua==6){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////        7      //////////////////////////////////		 
		 if (numserielengua==7){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia	
		 
		 ////////////////////////        8       //////////////////////////////////		 
		 if (numserielengua==8){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////           9    //////////////////////////////////		 
		 if (numserielengua==9){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////             10  //////////////////////////////////		 
		 if (numserielengua==10){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////             11   //////////////////////////////////		 
		 if (numserielengua==11){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////             12   //////////////////////////////////		 
		 if (numserielengua==12){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////              13  //////////////////////////////////		 
		 if (numserielengua==13){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////             14   //////////////////////////////////		 
		 if (numserielengua==14){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                15  //////////////////////////////////		 
		 if (numserielengua==15){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                16 //////////////////////////////////		 
		 if (numserielengua==16){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                17 //////////////////////////////////		 
		 if (numserielengua==17){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////               18  //////////////////////////////////		 
		 if (numserielengua==18){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////               19  //////////////////////////////////		 
		 if (numserielengua==19){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                 20//////////////////////////////////		 
		 if (numserielengua==20){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                21  //////////////////////////////////		 
		 if (numserielengua==21){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                 22  //////////////////////////////////		 
		 if (numserielengua==22){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                  23 //////////////////////////////////		 
		 if (numserielengua==23){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                24  //////////////////////////////////		 
		 if (numserielengua==24){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                 25 //////////////////////////////////		 
		 if (numserielengua==25){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                  26//////////////////////////////////		 
		 if (numserielengua==26){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                27  //////////////////////////////////		 
		 if (numserielengua==27){		  
		  if (posicionindicadorlengua==1){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                 28 //////////////////////////////////		 
		 if (numserielengua==28){		  
		  if (posicionindicadorlengua==3){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                29  //////////////////////////////////		 
		 if (numserielengua==29){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 
		 ////////////////////////                 30 //////////////////////////////////		 
		 if (numserielengua==30){		  
		  if (posicionindicadorlengua==2){
			correcto=1;
		 }else{
		 correcto=0;
		 fallos++;
			}
		 }//nums de ortografia
		 					 
		 
		 
		 // Starts the feedback timer. The timer block just below runs in this same call, so the
		 // value is already 2 by the end of this frame.
		 tiempolengua=1;
		 
		 }
		 
		 //timer------------------
		 if (tiempolengua>0){
		 // Trace: the grading frame leaves 2, and the next four calls give 3, 4, 5 and 6. At 6 the
		 // timer resets, so the feedback lasts five draw calls in all.
		 tiempolengua++;
		 
		 if (tiempolengua==6){
		 tiempolengua=0; 
		 
		 //correcto-----------
		 if (correcto==1){
		 // Only a correct answer advances the quiz. After a wrong one the same set stays on screen
		 // and the player can pick again, and each further miss adds to fallos.
		 numrespondidoslengua++;
		 //buscar palabra aleatoria-----
	do{
		// Retries ss.rand until the value differs from all four recorded sets, so no set is shown
		// twice.
		numserielengua=ss.rand(1,30);  
	 }while(numserielengua==elegido1 || numserielengua==elegido2 || numserielengua==elegido3 || numserielengua==elegido4);
		 // Stores the new set in the first empty slot. After the third correct answer all slots
		 // are full, so the set drawn after the fourth correct answer is not recorded, though it
		 // still differs from the four recorded ones. The set picked after the fifth is never
		 // shown, since the quiz ends in that same frame. This gives five distinct sets in total.
		 if (elegido2==0){
        elegido2=numserielengua;
         }else if(elegido3==0){
        elegido3=numserielengua;	 
         }else if(elegido4==0){
		elegido4=numserielengua;
	    	}
		 }//correcto
		 // Ends the quiz after five correct answers. Only the correct-answer counter is reset
		 // here, so fallos carries over into the results.
		 if (numrespondidoslengua>=5){
		 tiempolengua3=1;
		 numrespondidoslengua=0;
		 		
		 }
		 }//6
		 
		 
		 // The counter goes 1, then 2, which resets it to 0 and draws. The message therefore
		 // appears on every second frame while the timer runs, which makes it blink.
		 tiempolengua2++;
		 if (tiempolengua2>1){
		 tiempolengua2=0;		 
		 g.setColor(255,0,0);
		 if (correcto==0){
		  // Anchor 17 is Graphics.TOP|Graphics.HCENTER, so the message is centred horizontally on
		  // x=64.
		  g.drawString("You are wrong",64,103,17);
		 }
		 if (correcto==1){
		  g.drawString("You are right",64,103,17);
		 }
		 }
		 
		
		 }
		//--fin timer-------------------
		 
		 }
	 
	//-------fin de ortografia-------------------------
	
	//------pantalla de resultados---------------------
	if (tiempolengua3>0){
	// Runs only on the first results frame, because tiempolengua3 is increased right after. The
	// personality award and the ss writes therefore happen only once.
	if (tiempolengua3==1){
	// Writes ss.siguienteestudiar and ss.estudiar with the values shown and records the current
	// time in ss.timeestudiar, handing control back to the canvas fields that read them.
	ss.siguienteestudiar=3;
    ss.estudiar=100;
    ss.timeestudiar=System.currentTimeMillis();
	// Award table: 0 mistakes adds 10, 1 adds 5 and 2 adds 2. Each of these sets ultimocambio to 3
	// and intensidadcambio to the amount added; with more than 2 mistakes none of these fields is
	// written.
	if (fallos==0){
	 ss.personalidad+=10;
	 ss.ultimocambio=3;
     ss.intensidadcambio=10;
	}
	
	if (fallos==1){
	 ss.personalidad+=5;
	 ss.ultimocambio=3;
     ss.intensidadcambio=5;
	}
	
	if (fallos==2){
	 ss.personalidad+=2;
	 ss.ultimocambio=3;
     ss.intensidadcambio=2;
	}
	}
	// Keeps increasing on every call and is never reset in this class, so each later draw shows
	// only the results text.
	tiempolengua3++;
 
    // Drawn in red on every results frame, because the colour set before the quiz block is still
    // current.
    g.drawString("Mistakes: "+fallos,3,70,20);	
	
	if (fallos==0){
    g.drawString("Personality +10 points",3,90,20);
    }
	if (fallos==1){
    g.drawString("Personality +5 points",3,90,20);
    }
	if (fallos==2){
    g.drawString("Personality +2 points",3,90,20);
    }
	
	// Shows +0, which matches the award block above, where more than 2 mistakes writes nothing to
	// ss.
	if (fallos>2){
    g.drawString("Personality +0 points",3,90,20);
    }
	
	
	}
	//------------------------------------------------
			
	
	}


}
