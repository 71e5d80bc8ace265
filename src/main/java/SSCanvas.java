/*
 * Runs a virtual-pet game on one full-screen canvas, with all game logic driven from paint. The
 * run loop repaints continuously until salir becomes 1 and then asks the midlet to exit.
 * keyPressed and keyReleased only set flag fields; paint reads those flags, acts on the current
 * fase (57 sound prompt, 58 splash, 59 main menu, 60 help, 61 credits, 64 records, 1 the game
 * itself) and clears the one-shot flags at the end of each frame. During the game,
 * funcioncambiovariables applies timed changes to the pet's stats about every 51 frames. At
 * construction, continuar restores the stats saved in the record store and catches up on the time
 * that has passed. Each activity screen is created when its activity is entered and dropped on
 * exit; the background images are released before each screen is created and reloaded afterwards.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * The canvas is also the game thread: the Runnable side loops on repaint, while the Canvas side
 * does the simulation, the input handling and the drawing inside paint.
 */
public class SSCanvas extends Canvas implements Runnable {

	/**
	 * Must be assigned before run() leaves its loop, because run() calls PeticionSalir on it once
	 * the exit menu item sets salir.
	 */
	static Bupuppies midlet;

	/**
	 * Loads the frame images and fixed positions of every sprite and prepares the two MIDI
	 * players. It calls continuar last, so saved state overrides the defaults. Field initializers
	 * run before this body, so xcentral and ycentral already hold 94 and 170 here.
	 */
	public SSCanvas() {
		// Full-screen mode is switched on before the height and width are read, so gh and gw
		// describe the whole display and not the area left beside a title or soft-key bar.
		setFullScreenMode(true);
		gh = this.getHeight();
		gw = this.getWidth();
		salon.addFrame(1, "/salon.png");
		salon.x = 0;
		salon.y = 0;
		bupuppie.addFrame(1, "/macro3.png");
		bupuppie.x = xcentral;
		bupuppie.y = ycentral;
		bocaseria.addFrame(1, "/bocaseria.png");
		bocaseria.addFrame(2, "/bocaseria2.png");
		bocaseria.x = 0;
		bocaseria.y = 0;
		bocata.addFrame(1, "/bocata.png");
		bocata.x = 1;
		bocata.y = 2;
		menu1.addFrame(1, "/menu1.png");
		menu1.x = 64;
		menu1.y = 107;
		menu2.addFrame(1, "/menu2.png");
		menu2.x = 34;
		menu2.y = 12;
		// aux1 starts with the splash background because fases 57 and 58 draw aux1 before anything
		// else has been loaded into it.
		aux1.addFrame(1, "/fondo58.png");
		aux1.x = 0;
		aux1.y = 0;
		try {
			// realize and prefetch are done here so that a later start() plays with less setup
			// delay. If creation fails, the player field stays null; every later start or stop
			// call sits in a catch-all block, so the game simply runs silent.
			player51 = Manager.createPlayer(this.getClass().getResourceAsStream("/sonido51.mid"), "audio/midi");
			player51.realize();
			player51.prefetch();
		} catch (Exception e) {
			Alert a = null;
			a = new Alert("错误", "No se pudo reproducir el sonido.", null, AlertType.ERROR);
			a.setTimeout(Alert.FOREVER);
		}
		try {
			// player1 is the short sound played when a stat-change popup appears; player51 is
			// played when the sound is switched on and when the pet returns to the living room.
			player1 = Manager.createPlayer(this.getClass().getResourceAsStream("/sonido1.mid"), "audio/midi");
			player1.realize();
			player1.prefetch();
		} catch (Exception e) {
			Alert a = null;
			a = new Alert("错误", "No se pudo reproducir el sonido.", null, AlertType.ERROR);
			a.setTimeout(Alert.FOREVER);
		}
		// Must run after the sprites are set up, because restoring an activity nulls
		// salon.sprites[1] and builds a screen object that receives this canvas.
		continuar();
	}

	/**
	 * serviceRepaints blocks until paint has finished, so each pass of the loop is exactly one
	 * frame. The busy-wait at the end of paint caps the rate at about one frame per 33 ms.
	 */
	public void run() {
		while (salir != 1) {
			repaint();
			serviceRepaints();
		}
		midlet.PeticionSalir();
	}

	void principal() {
	}

	/**
	 * Clears only the held-key flags that paint uses for continuous walking; the one-shot flags
	 * are cleared by paint itself after each frame.
	 */
	public void keyReleased(int keyCode) {
		switch (getGameAction(keyCode)) {
			case UP:
				up2 = 0;
				break;
			case DOWN:
				down2 = 0;
				break;
			case LEFT:
				left2 = 0;
				break;
			case RIGHT:
				right2 = 0;
				break;
		}
		if (keyCode == -6) keymenos6 = 0;
	}

	/**
	 * Sets a one-shot flag (up, down, left, right, tecla5) plus a held flag for each direction,
	 * and stores the raw key code in codigotecla. The code is then normalised so that soft keys
	 * become -6 (menu, left) or -7 (back, right).
	 */
	public void keyPressed(int keyCode) {
		codigotecla = keyCode;
		int accion = getGameAction(keyCode);
		switch (accion) {
			case UP:
				up = 1;
				up2 = 1;
				break;
			case DOWN:
				down = 1;
				down2 = 1;
				break;
			case LEFT:
				left = 1;
				left2 = 1;
				break;
			case RIGHT:
				right = 1;
				right2 = 1;
				break;
			case FIRE:
				tecla5 = 1;
				break;
		}
		// Raw -6 and -7 are cleared first and restored only when the key has no game action.
		// Example: -6 with accion 0 is cleared and then set back to -6; -6 mapped to FIRE stays 0,
		// so it acts only as fire.
		if (codigotecla == -6)
			codigotecla = 0;
		if (codigotecla == -7)
			codigotecla = 0;
		if ((keyCode == -6) && (accion == 0))
			codigotecla = -6;
		if ((keyCode == -7) && (accion == 0))
			codigotecla = -7;
		// Handsets that report the soft keys as 21/-21 and 22/-22 get the same menu and back
		// codes, again only when the key has no game action.
		if (((keyCode == -21) || (keyCode == 21)) && (accion == 0))
			codigotecla = -6;
		if (((keyCode == -22) || (keyCode == 22)) && (accion == 0))
			codigotecla = -7;
		// A key reporting -1 as FIRE also counts as menu, and -4 as FIRE as back; tecla5 has
		// already been set above, so such a press acts as both fire and a soft key.
		if ((keyCode == -1) && (accion == FIRE))
			codigotecla = -6;  //menu
		if ((keyCode == -4) && (accion == FIRE))
			codigotecla = -7;  //cancel
	}

	/**
	 * Does one whole frame of game work. Layout uses fixed 240x320 coordinates. The fase blocks
	 * run one after another in the same call, so a block that changes fase lets a later block run
	 * in the same frame: 57 to 58, 58 to 59, and 1 to 59 all do.
	 */
	public void paint(Graphics g) {
		g.setClip(0, 0, 240, 320);
		g.setColor(255, 0, 0);
		g.setFont(fuente);
		// temp is a scratch field shared across methods. continuar leaves it at 27 when it
		// restores the reading activity, so the first frame after loading is cleared to white; any
		// other path that leaves 27 in temp has the same effect.
		if (temp == 27) {
			g.setColor(255, 255, 255);
			g.fillRect(0, 0, 240, 320);
		}

		if (fase == 1) {
			noplaypuntos = 0;      //siempre lo borramos al entrar en casa

			//salon y bupuppie principal
			if (actividad == 0) {
				// Walking left moves the pet until it is just left of xcentral, then scrolls the
				// room and its foreground by 3 per frame until salon.x reaches 0, then walks on by
				// 2 while xbupi is above 3. Example: xbupi 97 goes to 94 and then 91, after which
				// the background scrolls.
				if (left2 == 1) {
					if (xbupi >= xcentral) xbupi = xbupi - 3;         //desplazamiento en x
					else if (salon.x < 0) {    //desplazamiento en salon
						salon.x = salon.x + 3;
						aux1.x = aux1.x + 3;
					} else if (xbupi > 3) xbupi = xbupi - 2;
					// The walk frame advances once every three frames and bounces inside 6 to 8: 8
					// would become 9, which resets to 7 and reverses, and 5 resets to 7 and
					// reverses again, giving the cycle 6, 7, 8, 7. Starting from standing frame 0,
					// the first step gives 7.
					tiempoframe = tiempoframe + 1;
					if (tiempoframe > 2) {
						tiempoframe = 0;
						if (sentidoandar == 1) bupiframe = bupiframe + 1;
						else bupiframe = bupiframe - 1;
						if (bupiframe > 8) {
							bupiframe = 7;
							sentidoandar = 0;
						}
						if (bupiframe < 6) {
							bupiframe = 7;
							sentidoandar = 1;
						}
					}
				}
				// Mirror of walking left: the room scrolls until salon.x reaches -475, and walk
				// frames bounce inside 9 to 11.
				if (right2 == 1) {
					if (xbupi <= xcentral) xbupi = xbupi + 3;
					else if (salon.x > -475) {
						salon.x = salon.x - 3;
						aux1.x = aux1.x - 3;
					} else if (xbupi < 94) xbupi = xbupi + 2;
					tiempoframe = tiempoframe + 1;
					if (tiempoframe > 2) {
						tiempoframe = 0;
						if (sentidoandar == 1) bupiframe = bupiframe + 1;
						else bupiframe = bupiframe - 1;
						if (bupiframe > 11) {
							bupiframe = 10;
							sentidoandar = 0;
						}
						if (bupiframe < 9) {
							bupiframe = 10;
							sentidoandar = 1;
						}
					}
				}
				// Scroll steps of 3 can overshoot (-474 minus 3 is -477), so salon.x is clamped to
				// -475..0. aux1 needs no clamp because its position is recomputed from salon.x
				// before it is drawn.
				if (salon.x > 0) salon.x = 0;
				if (salon.x < -475) salon.x = -475;

				// Standing still, the pet either shakes its head, alternating frames 4 and 5 every
				// five frames while negandose runs, or shows a mood frame. Later assignments win,
				// so low health beats low happiness, which beats low personality. Example:
				// personalidad 30 and salud 35 give frame 2.
				if ((left2 == 0) && (right2 == 0)) {
					if (negandose > 0) {        //diciendo NO con la cabeza
						tiempocabezanegando++;
						if (tiempocabezanegando > 4) {
							tiempocabezanegando = 0;
							if (bupiframe < 5) bupiframe = 5;
							else bupiframe = 4;

						}
					} else {
						bupiframe = 0;
						if ((personalidad < 70) || (felicidad < 70) || (salud < 70)) bupiframe = 1;
						if (personalidad < 40) bupiframe = 4;
						if (felicidad < 40) bupiframe = 3;
						if (salud < 40) bupiframe = 2;
						// Setting tiempoframe to 3 makes the first frame of a new walk switch the
						// walk frame immediately instead of waiting three frames.
						tiempoframe = 3;
					}
				}
				// negandose counts frames, so one refusal (30) shakes the head for about a second.
				if (negandose > 0) negandose--;

			}
			if (actividad == 0) {
				// Draw order is room, then the pet clipped to one sheet cell, then the food
				// overlay, then the foreground layer anchored at a fixed offset from the room so
				// it scrolls with it.
				salon.draw(g);
				subimagenes();
				// subimagenes shifts the whole sheet so the wanted 55x84 cell lands at
				// xbupi,ybupi; the clip hides the other cells.
				g.setClip(xbupi, ybupi, anchosubimagen, altosubimagen);
				bupuppie.draw(g);
				g.setClip(0, 0, 240, 320);
				//comiendo
				if (funcionbocaseria() == 1) bocaseria.draw(g);
				aux1.x = salon.x + 123; //salon3
				aux1.y = salon.y + 225;
				aux1.draw(g);
			}

			//tv
			if ((salon.x < -40) && (salon.x > -90) && (actividad == 0)) {
				bocata.draw(g);
				g.setColor(0, 0, 0);
				g.drawString("按5看电视", 3, 5, 20);
				g.drawString("这个增加快乐", 3, 21, 20);
				// Entering an activity drops the room images and runs the collector before
				// building the screen object. tiempominactividad 6 makes the back key ignored for
				// six frames, and timetv starts the ten-minute happiness ticks.
				if (tecla5 == 1) {
					actividad = 1;
					tiempominactividad = 6;
					timetv = System.currentTimeMillis();
					salon.sprites[1] = null;
					aux1.sprites[1] = null;
					liberar();
					miclasetv = new clasetv(this);
				}
			}
			if (actividad == 1) {
				miclasetv.draw(g);
				// Leaving needs the back soft key or 3 and an expired tiempominactividad. The
				// screen's image fields are nulled before the screen itself, and the room images
				// are reloaded into frame 1 afterwards.
				if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
					miclasetv.aux1 = null;
					miclasetv.aux2 = null;
					miclasetv = null;
					actividad = 0;
					subactividad = 0;
					tiempominactividad = 6;
					xbupi = xcentral;
					timetv = 0;
					System.gc();
					liberar();
					//volvemos a añadir el fondo del salon3
					salon.addFrame(1, "/salon.png");
					aux1.addFrame(1, "/salon3.png");
				}
			}
			//novelas
			if ((salon.x < -100) && (salon.x > -150) && (actividad == 0)) {
				bocata.draw(g);
				g.setColor(0, 0, 0);
				g.drawString("按5读书", 3, 5, 20);
				g.drawString("提高人格", 3, 21, 20);
				// Reading, washroom, kitchen and bedroom may be refused. Personality 40 to 69
				// refuses until numnegativas reaches 2; below 40, until it reaches 4; each refusal
				// adds rand(1,3). Example: personalidad 50 and numnegativas 0 refuse once and add
				// 2, so the next press is accepted and the counter resets to 0.
				if (tecla5 == 1 && negandose == 0) {
					if ((personalidad < 70) && (personalidad >= 40) && (numnegativas < 2)) {
						negandose = 30;
						numnegativas = numnegativas + rand(1, 3);
					}
					if ((personalidad < 40) && (numnegativas < 4)) {
						negandose = 30;
						numnegativas = numnegativas + rand(1, 3);
					}
					if (negandose == 0) {
						numnegativas = 0;
						actividad = 2;
						timenovela = System.currentTimeMillis();
						tiempominactividad = 6;
						salon.sprites[1] = null;
						aux1.sprites[1] = null;
						liberar();
						miclaseleer = new claseleer(this);
					}
				}
			}
			if (actividad == 2) {
				miclaseleer.draw(g);
				if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
					miclaseleer.aux1 = null;
					miclaseleer.aux2 = null;
					miclaseleer = null;
					actividad = 0;
					subactividad = 0;
					tiempominactividad = 6;
					xbupi = xcentral;
					timenovela = 0;
					System.gc();
					liberar();
					//volvemos a añadir el fondo del salon3
					salon.addFrame(1, "/salon.png");
					aux1.addFrame(1, "/salon3.png");
				}
			}
			//telefono
			if ((salon.x < -200) && (salon.x > -260) && (actividad == 0)) {
				bocata.draw(g);
				g.setColor(0, 0, 0);
				g.drawString("按 5 to call on TF ", 6, 5, 20);
				g.drawString("可以使快乐", 6, 24, 20);
				if (tecla5 == 1) {
					actividad = 3;
					tiempominactividad = 6;
					subactividad = 0;
					salon.sprites[1] = null;
					aux1.sprites[1] = null;
					liberar();
					miclasetelefono = new clasetelefono(this);
				}
			}
			if (actividad == 3) {
				miclasetelefono.draw(g);
				if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
					miclasetelefono.flechatf = null;
					miclasetelefono.aux1 = null;
					miclasetelefono.aux2 = null;
					miclasetelefono = null;
					actividad = 0;
					subactividad = 0;
					tiempominactividad = 6;
					liberar();
					//volvemos a añadir el fondo del salon3
					salon.addFrame(1, "/salon.png");
					aux1.addFrame(1, "/salon3.png");
				}
			}
			//wc
			if (((salon.x == 0) && (xbupi > 40)) || ((salon.x < 0) && (salon.x > -40))) {
				if (actividad == 0) {
					bocata.draw(g);
					g.setColor(0, 0, 0);
					g.drawString("5 进入 盥洗室 ", 3, 5, 20);
					g.drawString("每天去厕所", 3, 21, 20);
					if (tecla5 == 1 && negandose == 0) {
						if ((personalidad < 70) && (personalidad >= 40) && (numnegativas < 2)) {
							negandose = 30;
							numnegativas = numnegativas + rand(1, 3);
						}
						if ((personalidad < 40) && (numnegativas < 4)) {
							negandose = 30;
							numnegativas = numnegativas + rand(1, 3);
						}
						if (negandose == 0) {
							numnegativas = 0;
							actividad = 4;
							tiempominactividad = 6;
							subactividad = 0;
							salon.sprites[1] = null;
							aux1.sprites[1] = null;
							liberar();
							miclasewc = new clasewc(this);
						}
					}
				}
			}
			if (actividad == 4) {
				miclasewc.draw(g);
				// wcsubactividad mirrors whether the washroom screen is inside one of its own
				// steps; while it is, the back label is hidden and leaving is refused.
				wcsubactividad = 0;
				if (miclasewc.subactividad > 0) wcsubactividad = 1;
				if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0) && (miclasewc.subactividad == 0)) {
					miclasewc.aux1 = null;
					miclasewc.aux2 = null;
					miclasewc = null;
					actividad = 0;
					subactividad = 0;
					tiempominactividad = 6;
					xbupi = xcentral;
					ybupi = ycentral;
					System.gc();
					liberar();
					//volvemos a añadir el fondo del salon3
					salon.addFrame(1, "/salon.png");
					aux1.addFrame(1, "/salon3.png");
					if (sonidoon == 1) {
						try {
							player51.start();
						} catch (Exception e) { }
					}
				}
			}
			//cocina
			if ((salon.x < -260) && (salon.x > -320) && (actividad == 0)) {
				bocata.draw(g);
				g.setColor(0, 0, 0);
				g.drawString("按5去厨房", 3, 5, 20);
				g.drawString("一天吃3次", 3, 21, 20);
				if (tecla5 == 1 && negandose == 0) {
					if ((personalidad < 70) && (personalidad >= 40) && (numnegativas < 2)) {
						negandose = 30;
						numnegativas = numnegativas + rand(1, 3);
					}
					if ((personalidad < 40) && (numnegativas < 4)) {
						negandose = 30;
						numnegativas = numnegativas + rand(1, 3);
					}
					if (negandose == 0) {
						numnegativas = 0;
						actividad = 5;
						tiempominactividad = 6;
						// The kitchen starts at subactividad 1, and leaving is allowed only while
						// the kitchen screen's own subactividad is 1.
						subactividad = 1;
						salon.sprites[1] = null;
						aux1.sprites[1] = null;
						liberar();
						miclasecocina = new clasecocina(this);
					}
				}
			}
			if (actividad == 5) {
				miclasecocina.draw(g);
				if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0) && (miclasecocina.subactividad == 1)) {
					miclasecocina.aux1 = null;
					miclasecocina.aux2 = null;
					miclasecocina = null;
					actividad = 0;
					subactividad = 0;
					tiempominactividad = 6;
					liberar();
					//volvemos a añadir el fondo del salon3
					salon.addFrame(1, "/salon.png");
					aux1.addFrame(1, "/salon3.png");
					// aux1.frame is reset to 1 so the reloaded foreground image is the frame that
					// gets drawn.
					aux1.frame = 1;
					xbupi = xcentral;
					if (sonidoon == 1) {
						try {
							player51.start();
						} catch (Exception e) { }
					}
				}
			}
			//habitacion
			if ((salon.x == 0) && (xbupi < 40) && (actividad == 0)) {
				bocata.draw(g);
				g.setColor(0, 0, 0);
				g.drawString("按5进入", 6, 5, 20);
				g.drawString("房间", 6, 21, 20);
				if (tecla5 == 1 && negandose == 0) {
					if ((personalidad < 70) && (personalidad >= 40) && (numnegativas < 2)) {
						negandose = 30;
						numnegativas = numnegativas + rand(1, 3);
					}
					if ((personalidad < 40) && (numnegativas < 4)) {
						negandose = 30;
						numnegativas = numnegativas + rand(1, 3);
					}
					if (negandose == 0) {
						numnegativas = 0;
						actividad = 6;
						tiempominactividad = 6;
						subactividad = 0;
						salon.sprites[1] = null;
						aux1.sprites[1] = null;
						liberar();
						// The bedroom has no screen object. It reuses aux1 as its background at
						// 0,0, and salon stays unloaded until the pet leaves.
						aux1.addFrame(1, "/habitacion.png");
						aux1.x = 0;
						aux1.y = 0;
						System.gc();
					}
				}
			}

			//actividades en habitacion
			if (actividad == 6) {
				// In the bedroom the pet walks only horizontally at y 207, kept roughly between 10
				// and 210. Its x picks the spot: bed up to 40, computer 41 to 69, ball 71 to 99,
				// puzzle 101 to 129, maths 131 to 155, language 156 to 190, geography above 190;
				// 70, 100 and 130 show no prompt.
				if (subactividad == 0) {
					ybupi = 207;
					if (left2 == 1) {
						if (xbupi > 10) xbupi = xbupi - 3;
						tiempoframe = tiempoframe + 1;
						if (tiempoframe > 2) {
							tiempoframe = 0;
							if (sentidoandar == 1) bupiframe = bupiframe + 1;
							else bupiframe = bupiframe - 1;
							if (bupiframe > 8) {
								bupiframe = 7;
								sentidoandar = 0;
							}
							if (bupiframe < 6) {
								bupiframe = 7;
								sentidoandar = 1;
							}
						}
					}
					if (right2 == 1) {
						if (xbupi < 210) xbupi = xbupi + 3;
						tiempoframe = tiempoframe + 1;
						if (tiempoframe > 2) {
							tiempoframe = 0;
							if (sentidoandar == 1) bupiframe = bupiframe + 1;
							else bupiframe = bupiframe - 1;
							if (bupiframe > 11) {
								bupiframe = 10;
								sentidoandar = 0;
							}
							if (bupiframe < 9) {
								bupiframe = 10;
								sentidoandar = 1;
							}
						}
					}
					if ((left2 == 0) && (right2 == 0)) {
						bupiframe = 0;
						if ((personalidad < 70) || (felicidad < 70) || (salud < 70)) bupiframe = 1;
						if (personalidad < 40) bupiframe = 4;
						if (felicidad < 40) bupiframe = 3;
						if (salud < 40) bupiframe = 2;
						tiempoframe = 3;
					}
					// Same draw order as the living room, with aux1 as the only background.
					aux1.draw(g);
					subimagenes();
					g.setClip(xbupi, ybupi, anchosubimagen, altosubimagen);
					bupuppie.draw(g);
					g.setClip(0, 0, 240, 320);
					if (funcionbocaseria() == 1) bocaseria.draw(g);
					//salir de la habitacion
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {

						actividad = 0;
						subactividad = 0;
						tiempominactividad = 6;
						xbupi = xcentral;
						ybupi = ycentral;
						aux1.sprites[1] = null;
						liberar();
						//volvemos a añadir el fondo del salon3
						salon.addFrame(1, "/salon.png");
						aux1.addFrame(1, "/salon3.png");
						if (sonidoon == 1) {
							try {
								player51.start();
							} catch (Exception e) { }
						}
					}

					//sobre la cama
					if (xbupi <= 40) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5睡觉", 3, 5, 20);
						g.drawString("必须睡觉8小时", 3, 21, 20);
						// Sleeping sets timedurmiendo to start the two-minute sleep gains and
						// zeroes timesueno, which pauses hourly tiredness because that check
						// requires timesueno above 0. Because subactividad becomes 1 now, the
						// sleep block further down draws in this same frame.
						if (tecla5 == 1 && tiempominactividad == 0) {

							subactividad = 1;
							tiempominactividad = 6;
							timedurmiendo = System.currentTimeMillis();
							timesueno = 0;
							aux1.sprites[1] = null;
							liberarbupi();
							miclasedormir = new clasedormir(this);
						}
					}
					//cerca del pc
					if ((xbupi > 40) && (xbupi < 70)) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5玩电子游戏", 3, 5, 20);
						g.drawString("每天玩一次", 3, 21, 20);
						if (tecla5 == 1 && tiempominactividad == 0) {
							// A game is refused when siguientejuego names it (1 computer, 2 ball,
							// 3 puzzle); the refusal shows a message for 60 frames. Each started
							// game adds 25 to jugar, which is capped at 100 later in the frame.
							if (siguientejuego != 1) {
								subactividad = 2;
								tiempominactividad = 6;
								jugar = jugar + 25;
								aux1.sprites[1] = null;
								liberarbupi();
								miclasenaves = new clasenaves(this);
							} else {
								mostrarmensajejuegonotoca = 60;
							}
						}
					}
					//juego de pelota
					if ((xbupi > 70) && (xbupi < 100)) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5玩球", 3, 5, 20);
						g.drawString("每天玩一次", 3, 21, 20);
						if (tecla5 == 1 && tiempominactividad == 0) {
							if (siguientejuego != 2) {
								subactividad = 3;
								tiempominactividad = 6;
								jugar = jugar + 25;
								aux1.sprites[1] = null;
								liberarbupi();
								miclasepelota = new clasepelota(this);
							} else {
								mostrarmensajejuegonotoca = 60;
							}
						}
					}
					//estanteria de los juegos
					if ((xbupi > 100) && (xbupi < 130)) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5玩益智游戏", 6, 5, 20);
						g.drawString("每天玩一次", 6, 21, 20);
						if (tecla5 == 1 && tiempominactividad == 0) {
							if (siguientejuego != 3) {
								subactividad = 4;
								tiempominactividad = 6;
								jugar = jugar + 25;
								aux1.sprites[1] = null;
								liberarbupi();
								miclasepuzzle = new clasepuzzle(this);
							} else {
								mostrarmensajejuegonotoca = 60;
							}
						}
					}
					//estanteria n1
					if ((xbupi > 130) && (xbupi <= 155)) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5学习数学", 3, 5, 20);
						g.drawString("每天学习一次", 3, 21, 20);
						if (tecla5 == 1 && tiempominactividad == 0) {
							// A study runs only when siguienteestudiar names it (1 maths, 2
							// language, 3 geography). Starting one costs 5 happiness and sets
							// ultimocambio so the -5 popup appears.
							if (siguienteestudiar == 1) {
								subactividad = 5;
								tiempominactividad = 6;
								felicidad = felicidad - 5;
								ultimocambio = 1;
								intensidadcambio = -5;
								estudiar = estudiar + 25;
								aux1.sprites[1] = null;
								liberarbupi();
								miclasemates = new clasemates(this);
							} else {
								mostrarmensajeestudionotoca = 50;
							}
						}
					}
					//estanteria n2
					if ((xbupi > 155) && (xbupi <= 190)) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5学习语言", 3, 5, 20);
						g.drawString("每天学习一次", 3, 21, 20);
						if (tecla5 == 1 && tiempominactividad == 0) {
							if (siguienteestudiar == 2) {
								subactividad = 6;
								tiempominactividad = 6;
								felicidad = felicidad - 5;
								ultimocambio = 1;
								intensidadcambio = -5;
								// numserielengua is forced into 1..30 before the language screen
								// is built; out-of-range values restart at 1.
								if (numserielengua < 1) numserielengua = 1;
								if (numserielengua > 30) numserielengua = 1;
								estudiar = estudiar + 25;
								aux1.sprites[1] = null;
								liberarbupi();
								miclaselenguaje = new claselenguaje(this);
							} else {
								mostrarmensajeestudionotoca = 50;
							}
						}
					}
					//estanteria n3
					if ((xbupi > 190)) {
						bocata.draw(g);
						g.setColor(0, 0, 0);
						g.drawString("按5学习地理", 3, 5, 20);
						g.drawString("每天学习一次", 3, 21, 20);
						if (tecla5 == 1 && tiempominactividad == 0) {
							if (siguienteestudiar == 3) {
								subactividad = 7;
								tiempominactividad = 6;
								felicidad = felicidad - 5;
								ultimocambio = 1;
								intensidadcambio = -5;
								estudiar = estudiar + 25;
								aux1.sprites[1] = null;
								liberarbupi();
								miclasegeografia = new clasegeografia(this);
							} else {
								mostrarmensajeestudionotoca = 50;
							}
						}
					}
					g.setColor(255, 0, 0);

					// Both refusal messages count down one per frame. The study message names the
					// subject that siguienteestudiar currently requires.
					if (mostrarmensajejuegonotoca > 0) {
						mostrarmensajejuegonotoca--;
						g.setColor(200, 255, 255);
						g.fillRect(2, 45, 235, 22);
						g.setColor(9, 27, 242);
						g.drawRect(1, 44, 236, 22);
						g.setColor(255, 0, 0);
						g.drawString("需要玩其他游戏", 120, 46, 17);
					}
					if (mostrarmensajeestudionotoca > 0) {
						mostrarmensajeestudionotoca--;
						g.setColor(200, 255, 255);
						g.fillRect(2, 69, 235, 22);
						g.setColor(9, 27, 242);
						g.drawRect(1, 68, 236, 22);
						g.setColor(255, 0, 0);
						if (siguienteestudiar == 1) g.drawString("需要学习数学", 120, 70, 17);
						if (siguienteestudiar == 2) g.drawString("需要学习语言", 120, 70, 17);
						if (siguienteestudiar == 3) g.drawString("需要研究地理学", 120, 70, 17);
					}


				}       //fin (subactividad=0)


				// Waking zeroes timedurmiendo and restarts timesueno from now, so the hours awake
				// are counted again from this moment. The pet sheet and bedroom background are
				// then reloaded.
				if (subactividad == 1) {
					miclasedormir.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclasedormir.aux1 = null;
						miclasedormir = null;
						subactividad = 0;
						tiempominactividad = 6;
						timedurmiendo = 0;
						timesueno = System.currentTimeMillis();
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
				// Each game or study exit nulls that screen's image fields and the screen, returns
				// to the bedroom (subactividad 0), and reloads the pet sheet and background.
				if (subactividad == 2) {
					miclasenaves.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclasenaves.nave = null;
						miclasenaves.nave2 = null;
						miclasenaves.nave3 = null;
						miclasenaves.disparador = null;
						miclasenaves = null;
						subactividad = 0;
						tiempominactividad = 6;
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
				if (subactividad == 3) {
					miclasepelota.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclasepelota.aux1 = null;
						miclasepelota.aux2 = null;
						miclasepelota.aux3 = null;
						miclasepelota.aux4 = null;
						miclasepelota = null;
						subactividad = 0;
						tiempominactividad = 6;
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
				if (subactividad == 4) {
					miclasepuzzle.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclasepuzzle.puzzle = null;
						miclasepuzzle.flechatf = null;
						miclasepuzzle = null;
						subactividad = 0;
						tiempominactividad = 6;
						System.gc();
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
				if (subactividad == 5) {
					miclasemates.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclasemates.aux1 = null;
						miclasemates.flechatf = null;
						miclasemates = null;
						subactividad = 0;
						tiempominactividad = 6;
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
				if (subactividad == 6) {
					miclaselenguaje.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclaselenguaje.aux1 = null;
						miclaselenguaje.flechatf = null;
						miclaselenguaje = null;
						subactividad = 0;
						tiempominactividad = 6;
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
				if (subactividad == 7) {
					miclasegeografia.draw(g);
					if (((codigotecla == -7) || (codigotecla == KEY_NUM3)) && (tiempominactividad == 0)) {
						miclasegeografia.aux1 = null;
						miclasegeografia.flechatf = null;
						miclasegeografia = null;
						subactividad = 0;
						tiempominactividad = 6;
						recargarbupi();
						aux1.addFrame(1, "/habitacion.png");
					}
				}
			}

			// The exit delay counts down once per frame after all the input checks, so a screen
			// entered this frame still needs six more frames before back is accepted.
			if (tiempominactividad > 0) tiempominactividad--;
			// The stat timers are checked every 51 frames, roughly every 1.7 seconds at the capped
			// rate, rather than every frame.
			tiempocambiarvariables++;
			if (tiempocambiarvariables > 50) {
				tiempocambiarvariables = 0;
				//chequeo de todas las variables
				funcioncambiovariables();
			}

			// Stats are clamped to 0..100, and any value below 1 becomes 0, which is the value
			// that starts the farewell sequence below.
			if (felicidad > 100) felicidad = 100;
			if (felicidad < 1) felicidad = 0;
			if (salud > 100) salud = 100;
			if (salud < 1) salud = 0;
			if (personalidad > 100) personalidad = 100;
			if (personalidad < 1) personalidad = 0;
			if (jugar > 100) jugar = 100;
			if (estudiar > 100) estudiar = 100;

			// Happiness or health at 0 moves the pet to actividad 99, which matches no activity
			// block, drops every screen and reloads the pet sheet once. animacionmevoy being
			// non-zero keeps this from repeating.
			if ((felicidad == 0) || (salud == 0)) {
				if (animacionmevoy == 0) {
					animacionmevoy = 1;
					actividad = 99;
					subactividad = 0;
					aux1.sprites[1] = null;
					salon.sprites[1] = null;
					liberarbupi();
					recargarbupi();
				}
			}

			// The farewell screen shows frame 5 on white near the top. The counter rises one per
			// frame, so it lasts about 190 frames before the reset.
			if (animacionmevoy > 0) {
				animacionmevoy++;
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, 240, 320);
				bupiframe = 5;
				xbupi = xcentral;
				ybupi = 40;
				subimagenes();
				g.setClip(xbupi, ybupi, anchosubimagen, altosubimagen);
				bupuppie.draw(g);
				g.setClip(0, 0, 240, 320);
				g.setColor(255, 0, 0);
				g.drawString("您的bupuppy已经烟消云散", 2, 2, 20);
				g.drawString("...but soon  ", 2, 140, 20);
				g.drawString("TRADUCTOR01汉化", 2, 160, 20);

				if (animacionmevoy > 190) {
					//y comparamos la edad para los records
					int puesto = 1;
					while (puesto <= 8) {
						if (edad < recor[puesto]) {
							puesto = puesto + 1;
						} else {
							for (int j = 8; j > puesto; j--) {
								recor[j] = recor[j - 1];
							}
							recor[puesto] = edad;
							ultimorecord = puesto;
							puesto = 10;       //salgo ya del bucle
						}
					}

					// A new pet starts with every stat at 50 and every decay timer at now. The
					// activity timers are set to 0 (inactive), and fase 59 makes the menu block
					// further down draw in this same frame.
					personalidad = 50;
					salud = 50;
					felicidad = 50;
					hambre = 50;
					caca = 50;
					sueno = 50;
					ducha = 50;
					dientes = 50;
					edad = 0;
					jugar = 0;
					estudiar = 0;
					ultimocambio = 0;
					timeducha = System.currentTimeMillis();
					timedientes = System.currentTimeMillis();
					timecaca = System.currentTimeMillis();
					timesueno = System.currentTimeMillis();
					timejugar = System.currentTimeMillis();
					timeestudiar = System.currentTimeMillis();
					timecomer = System.currentTimeMillis();
					timeedad = System.currentTimeMillis();
					timedurmiendo = 0;
					timetv = 0;
					timecomic = 0;
					timenovela = 0;
					timemama = 0;
					timetom = 0;
					timeralf = 0;
					timeangie = 0;
					timelorena = 0;
					ultimacomida = 0;
					ultimacomida2 = 0;
					subactividad = 0;
					actividad = 0;
					ybupi = ycentral;
					animacionmevoy = 0;
					nuevonacimiento = 1;
					fase = 59;
					liberar();
					for (int i = 1; i < 50; i++) {
						System.gc();
					}
					//volvemos a añadir el fondo del salon3
					salon.addFrame(1, "/salon.png");
					aux1.addFrame(1, "/salon3.png");
				} //fin animacionmevoy>190
			}   //fin (animacionmevoy>0)


			//mensajes indicadores de lo que te cambio en las variables
			g.setColor(255, 128, 64);
			if ((ultimocambio > 0) && (tiempomostrarcambio == 0)) {
				tiempomostrarcambio = 30;
				ultimocambio2 = ultimocambio;
				if ((noplaypuntos == 0) && (sonidoon == 1)) {
					try {
						player1.start();
					} catch (Exception e) { }
				}
			}
			// The popup box slides upward as its counter falls, from y 32 on its first frame to y
			// 3 on its last. The text reads ultimocambio on every frame, so a change that arrives
			// mid-popup replaces the text without restarting the timer.
			if (tiempomostrarcambio > 0) {
				tiempomostrarcambio = tiempomostrarcambio - 1;
				g.setColor(0, 0, 0);
				g.fillRoundRect(70, 3 + tiempomostrarcambio, 100, 22, 14, 14);
				g.setColor(255, 128, 64);
				if ((ultimocambio == 1) && (intensidadcambio > 0)) g.drawString("快乐 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 1) && (intensidadcambio <= 0)) g.drawString("快乐" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 2) && (intensidadcambio > 0)) g.drawString("健康 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 2) && (intensidadcambio <= 0)) g.drawString("健康" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 3) && (intensidadcambio > 0)) g.drawString("个性 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 3) && (intensidadcambio <= 0)) g.drawString("个性" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 4) && (intensidadcambio > 0)) g.drawString("困倦 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 4) && (intensidadcambio <= 0)) g.drawString("困倦" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 5) && (intensidadcambio > 0)) g.drawString("游戏 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 5) && (intensidadcambio <= 0)) g.drawString("游戏" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 6) && (intensidadcambio > 0)) g.drawString("学习+" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 6) && (intensidadcambio <= 0)) g.drawString("学习" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 7) && (intensidadcambio > 0)) g.drawString("洗澡 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 7) && (intensidadcambio <= 0)) g.drawString("洗澡" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 8) && (intensidadcambio > 0)) g.drawString("牙齿 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 8) && (intensidadcambio <= 0)) g.drawString("牙齿" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 9) && (intensidadcambio > 0)) g.drawString("Poo Poo +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 9) && (intensidadcambio <= 0)) g.drawString("Poo Poo " + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 10) && (intensidadcambio > 0)) g.drawString("饥饿r +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				if ((ultimocambio == 10) && (intensidadcambio <= 0)) g.drawString("饥饿" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
				// Age is always shown with a plus sign because it only ever grows.
				if ((ultimocambio == 11)) g.drawString("年龄 +" + intensidadcambio, 120, 5 + tiempomostrarcambio, 17);
			}
			if (tiempomostrarcambio == 0) ultimocambio = 0;

			g.setFont(fuente);
			// Star, 0 and pound each toggle the stats panel and permanently dismiss the press-0
			// hint for this session.
			if ((codigotecla == KEY_STAR) || (codigotecla == KEY_NUM0) || (codigotecla == KEY_POUND)) {
				if (mostrarvariables == 0) mostrarvariables = 1;
				else mostrarvariables = 0;
				mostrarmensajepulsa0 = 0;
			}
			if (mostrarvariables == 1)      //pulsando el 0 muestra las variables
			{
				// The stat named by ultimocambio2, the last popup, is drawn green; the rest use
				// their default colours.
				g.setColor(200, 200, 200);
				g.fillRect(34, 34, 172, 182);
				g.setColor(30, 30, 30);
				g.drawRect(34, 34, 171, 182);
				g.setColor(255, 255, 255);
				g.drawRect(33, 33, 172, 182);
				g.setColor(255, 0, 0);
				if (ultimocambio2 == 1) g.setColor(0, 170, 0);
				else g.setColor(255, 0, 0);
				g.drawString("快乐: " + felicidad, 77, 35, 20);
				if (ultimocambio2 == 2) g.setColor(0, 170, 0);
				else g.setColor(255, 0, 0);
				g.drawString("健康: " + salud, 77, 55, 20);
				if (ultimocambio2 == 3) g.setColor(0, 170, 0);
				else g.setColor(255, 0, 0);

				g.drawString("个性: " + personalidad, 77, 75, 20);

				if (ultimocambio2 == 5) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("游戏" + jugar, 37, 95, 20);
				if (ultimocambio2 == 6) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("学习" + estudiar, 37, 115, 20);
				if (ultimocambio2 == 4) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("睡觉" + sueno, 37, 135, 20);
				if (ultimocambio2 == 10) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("饥饿" + hambre, 37, 155, 20);

				if (ultimocambio2 == 7) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("洗浴" + ducha, 126, 95, 20);
				if (ultimocambio2 == 8) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("牙齿" + dientes, 126, 115, 20);
				if (ultimocambio2 == 9) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("公安条例" + caca, 126, 135, 20);
				if (ultimocambio2 == 11) g.setColor(0, 170, 0);
				else g.setColor(0, 128, 255);
				g.drawString("年龄" + edad, 126, 155, 20);

				g.setColor(255, 255, 255);

				g.setColor(0, 0, 0);
				g.drawString("0: Bad  100: Good ", 120, 180, 17);

				g.setColor(0, 0, 0);

				g.drawString("按0隐藏", 120, 200, 17);
			}
			// The hint bar stays until the panel is toggled or any activity starts.
			if (mostrarmensajepulsa0 == 1) {
				g.setColor(0, 0, 0);
				g.fillRect(2, 40, 236, 22);
				g.setColor(255, 0, 0);
				g.drawRect(1, 39, 237, 22);
				g.setColor(235, 235, 235);
				g.drawString("按0可显示变数", 120, 41, 17);
				if (actividad > 0) mostrarmensajepulsa0 = 0;
			}


			// During the spaceship game (bedroom, subactividad 2) the soft-key labels are drawn
			// without their black backing boxes.
			temp2 = 1;
			if ((actividad == 6) && (subactividad == 2)) temp2 = 0;

			//borro y escribo MENU
			g.setColor(0, 0, 0);
			// Anchor 20 is TOP|LEFT, 17 is TOP|HCENTER and 24 is TOP|RIGHT in the Graphics
			// constants used throughout.
			if (temp2 == 1) g.fillRect(1, 299, fuente.stringWidth("菜单") + 3, 19);
			g.setColor(255, 128, 64);
			g.drawString("菜单", 3, 300, 20);
			// The menu key leaves every game field as it is, so choosing start from the menu
			// resumes the same pet.
			if ((codigotecla == -6) || (codigotecla == KEY_NUM1)) fase = 59;

			//borro y escribo volver
			temp = 0;
			if (actividad > 0) temp = 1;
			if (wcsubactividad == 1) temp = 0;
			if (temp == 1) {
				g.setColor(0, 0, 0);
				temp = fuente.stringWidth("返回");
				if (temp2 == 1) g.fillRect(236 - temp, 299, temp + 3, 19);
				g.setColor(255, 128, 64);
				g.drawString("返回", 238, 300, 24);

			}

			// Only the one-shot inputs are cleared here; left2 and right2 persist until
			// keyReleased, which is what gives continuous walking.
			left = 0;
			right = 0;
			up = 0;
			down = 0;
			tecla5 = 0;
			codigotecla = 0;


		}      // fin (fase==1)
		//====================================================
		//pregunta de sonido si/no

		if (fase == 57) {
			// fase starts at 57, so every launch opens with the sound question. iniciarfondo57
			// marks that the prompt's timer has been started.
			if (iniciarfondo57 == 0) {
				iniciarfondo57 = 1;
				tiempoviejo3 = System.currentTimeMillis();
			}
			aux1.draw(g);
			// dibujo un fondo
			g.setColor(0, 55, 111);
			g.fillRect(0, 264, 240, 56);
			g.setColor(255, 255, 255);
			g.drawRect(1, 264, 238, 55);
			g.setColor(255, 255, 255);
			g.drawString("游戏声音? ", 120, 270, 17);
			g.drawString("是", 3, 300, 20);
			g.drawString("否", 237, 300, 24);
			// Both answers move to the splash. Yes also starts player51 and clears tecla5, so a 5
			// used to answer does not skip the splash in the same frame.
			if ((codigotecla == -7) || (codigotecla == KEY_NUM3)) {
				sonidoon = 0;
				fase = 58;
				aux1.addFrame(1, "/fondo58.png");
				tiempoviejo3 = System.currentTimeMillis();
			}
			if ((codigotecla == -6) || (codigotecla == KEY_NUM1) || (tecla5 == 1)) {
				sonidoon = 1;
				fase = 58;
				aux1.addFrame(1, "/fondo58.png");
				tecla5 = 0;
				try {
					player51.start();
				} catch (Exception e) { }
				tiempoviejo3 = System.currentTimeMillis();
			}
		}


		//====================================================
		//pantalla de presentacion, pasa al menu a los 3 segundos o con tecla 5
		if (fase == 58) {
			g.setColor(255, 255, 0);
			aux1.draw(g);
			g.setColor(0, 0, 0);
			// Pressing 5 or waiting three seconds leaves the splash. The living-room foreground is
			// loaded at 123,191, since fase 1 places it relative to salon each frame.
			if (tecla5 == 1) {
				fase = 59;
				aux1.sprites[1] = null;
				liberar();
				if (actividad == 0) {
					aux1.addFrame(1, "/salon3.png");
					aux1.x = 123;   //salon3
					aux1.y = 191;
					salon.draw(g);
				}
			}
			tecla5 = 0;
			// The three-second timer restarts the first time the splash itself is drawn, so the
			// wait counts from the splash and not from the question.
			if (iniciarfondo57 == 1) {
				iniciarfondo57 = 2;
				tiempoviejo3 = System.currentTimeMillis();
			}
			if (System.currentTimeMillis() > tiempoviejo3 + 3000) {
				fase = 59;
				aux1.sprites[1] = null;
				liberar();
				if (actividad == 0) {
					aux1.addFrame(1, "/salon3.png");
					aux1.x = 123;   //salon3
					aux1.y = 191;
					salon.draw(g);
				}
			}
		}
		//====================================================
		//menu principal
		if (fase == 59) {
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(250, 0, 0);
			menu1.draw(g);
			menu2.draw(g);
			// Six items sit 20 pixels apart from 120 to 220, and the highlight stores the y of the
			// chosen item.
			int yinicio = 120;      //altura_inicio
			int yayuda = 140;      //altura_ayuda
			int ysonido = 160;
			int ypuntos = 180;
			int yrecords = 200;
			int ysalir = 220;
			// up is one-shot and down2 is zeroed right after use, so each press moves the
			// highlight one slot. Moving past either end wraps: down from 220 gives 240, which
			// becomes 120.
			if (up == 1) posicion_indicador2 = posicion_indicador2 - 20;
			if (down2 == 1) posicion_indicador2 = posicion_indicador2 + 20;

			if (posicion_indicador2 > ysalir) posicion_indicador2 = yinicio;
			if (posicion_indicador2 < yinicio) posicion_indicador2 = ysalir;
			up = 0;
			down2 = 0;
			int xmenu = 120;

			if (posicion_indicador2 == yinicio) g.setColor(0, 0, 255);
			else g.setColor(255, 255, 255);
			g.drawString("开始游戏", xmenu, yinicio, 17);

			if (posicion_indicador2 == yayuda) g.setColor(0, 0, 255);
			else g.setColor(255, 255, 255);
			g.drawString("帮助", xmenu, yayuda, 17);

			if (posicion_indicador2 == ysonido) g.setColor(0, 0, 255);
			else g.setColor(255, 255, 255);
			if (sonidoon == 0) g.drawString("关闭声音", xmenu, ysonido, 17);
			if (sonidoon > 0) g.drawString("打开声音", xmenu, ysonido, 17);

			if (posicion_indicador2 == ypuntos) g.setColor(0, 0, 255);
			else g.setColor(255, 255, 255);
			g.drawString("得分", xmenu, ypuntos, 17);

			if (posicion_indicador2 == yrecords) g.setColor(0, 0, 255);
			else g.setColor(255, 255, 255);
			g.drawString("记录", xmenu, yrecords, 17);

			if (posicion_indicador2 == ysalir) g.setColor(0, 0, 255);
			else g.setColor(255, 255, 255);
			g.drawString("退出", xmenu, ysalir, 17);

			g.setColor(255, 0, 0);
			if (tecla5 == 1) {
				if (posicion_indicador2 == yinicio) fase = 1;
				if (posicion_indicador2 == yayuda) {
					fasevieja = fase;
					fase = 60;
					miclaseayuda = new claseayuda(this);
				}
				// The sound item flips sonidoon and starts or stops the background player to
				// match.
				if (posicion_indicador2 == ysonido) {
					if (sonidoon == 0) {
						sonidoon = 1;
						try {

							player51.start();
						} catch (Exception e) { }
					} else {
						sonidoon = 0;
						try {

							player51.stop();


						} catch (Exception e) { }
					}
				}
				if (posicion_indicador2 == ypuntos) {
					fasevieja = fase;
					fase = 61;
				}
				if (posicion_indicador2 == yrecords) {
					fase = 64;
				}
				// Setting salir ends the run loop, which then asks the midlet to exit.
				if (posicion_indicador2 == ysalir) {
					salir = 1;
				}
			}
			tecla5 = 0;
		}
		//====================================================
		//pantalla de ayuda (game help)
		if (fase == 60) {
			g.setFont(fuente);
			// When help is closed, its scroll position is copied back so the next help screen can
			// start from it.
			miclaseayuda.draw(g);
			if (tecla5 == 1) {
				fase = 59;
				altura_instrucciones = miclaseayuda.altura_instrucciones;
				miclaseayuda = null;
			}
			tecla5 = 0;
		}
		//====================================================
		//pantalla de acerca de (credits)
		if (fase == 61) {
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(0, 0, 255);
			g.setFont(fuente);
			g.drawString("BUPUPPIES ", 120, altura_creditos + 3, 17);
			g.setColor(255, 128, 0);
			g.drawString("PRODUCER:", 120, altura_creditos + 30, 17);
			g.drawString("PROGRAMMERS:", 120, altura_creditos + 65, 17);
			g.drawString("GRAPHICS:", 120, altura_creditos + 115, 17);
			g.drawString("声音:", 120, altura_creditos + 150, 17);
			g.drawString("SCRIPT:", 120, altura_creditos + 185, 17);
			g.drawString("TESTERS:", 120, altura_creditos + 220, 17);
			g.setColor(255, 255, 255);

			g.drawString("Autor Uno", 120, altura_creditos + 45, 17);
			g.drawString("Autor Dos", 120, altura_creditos + 80, 17);
			g.drawString("Autor Tres", 120, altura_creditos + 95, 17);
			g.drawString("Autor Cuatro", 120, altura_creditos + 130, 17);
			g.drawString("Autor Cinco", 120, altura_creditos + 165, 17);
			g.drawString("Autor Seis", 120, altura_creditos + 200, 17);
			g.drawString("Autor Siete", 120, altura_creditos + 235, 17);
			g.drawString("Autor Ocho", 120, altura_creditos + 250, 17);
			g.setColor(0, 0, 255);
			g.drawString("Spain. 2006.", 120, altura_creditos + 275, 17);
			g.drawString("www.studio.example", 120, altura_creditos + 290, 17);
			// Credits scroll up 2 pixels a frame and wrap to 128 after passing -200; from 30 that
			// takes 116 frames (30 minus 232 is -202).
			altura_creditos = altura_creditos - 2;
			if (altura_creditos < -200) altura_creditos = 128;
			if (tecla5 == 1) fase = 59;

			tecla5 = 0;
		}
		//===================================================================
		//records
		if (fase == 64) {
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);
			g.drawString("记录", 40, 3, 20);
			// Ranks 1 to 8 are listed, with the most recently inserted rank in red; ultimorecord 0
			// colours none.
			for (int puesto = 1; puesto <= 8; puesto++) {
				if (puesto == ultimorecord) g.setColor(255, 0, 0);
				else g.setColor(255, 255, 255);
				g.drawString(" " + puesto + "º " + recor[puesto], 2, 15 + (20 * puesto), 20);
			}
			if (tecla5 == 1) fase = 59;
			tecla5 = 0;
		}
		//espera activa para no pasar de unos 30 fotogramas por segundo
		while (System.currentTimeMillis() < tiempoviejo + 33) {};
		tiempoviejo = System.currentTimeMillis();
	}     //fin (Void Paint)

	void cargarsonidos() {
		sonidoscargados = 1;
	}


	/**
	 * Returns 1 while the pet walks with any of three stats below 70 and places the food overlay
	 * at the mouth for the current walk frame: frame 1 of the overlay faces left, frame 2 faces
	 * right. If both directions are held, right wins. For a frame outside 6 to 11 the overlay
	 * keeps its previous position. temp is overwritten as a side effect.
	 */
	int funcionbocaseria() {
		temp = 0;
		//comiendo izq
		if ((left2 == 1) && ((personalidad < 70) || (felicidad < 70) || (salud < 70))) {
			bocaseria.frame = 1;
			if (bupiframe == 6) {
				bocaseria.x = (xbupi + 12);
				bocaseria.y = (ybupi + 41);
			}
			if (bupiframe == 7) {
				bocaseria.x = (xbupi + 11);
				bocaseria.y = (ybupi + 38);
			}
			if (bupiframe == 8) {
				bocaseria.x = (xbupi + 11);
				bocaseria.y = (ybupi + 39);
			}
			temp = 1;
		}
		//comiendo der
		if ((right2 == 1) && ((personalidad < 70) || (felicidad < 70) || (salud < 70))) {
			bocaseria.frame = 2;
			if (bupiframe == 9) {
				bocaseria.x = (xbupi + 21);
				bocaseria.y = (ybupi + 41);
			}
			if (bupiframe == 10) {
				bocaseria.x = (xbupi + 22);
				bocaseria.y = (ybupi + 38);
			}
			if (bupiframe == 11) {
				bocaseria.x = (xbupi + 22);
				bocaseria.y = (ybupi + 40);
			}
			temp = 1;
		}
		return temp;
	}


	/**
	 * Each check fires at most once per call and restarts its stamp at now. Later checks overwrite
	 * ultimocambio, so the popup shows the last change made here. Periods are one hour for
	 * tiredness, play and study; 30 minutes for shower, teeth, toilet and food; 10 minutes for TV,
	 * comic and novel (only while their stamps are non-zero); one day for age.
	 */
	void funcioncambiovariables() {
		//chequeo de sueno mientras esta despierto
		if ((timesueno > 0) && (System.currentTimeMillis() > timesueno + 3600000)) {   //Cada 1h
			timesueno = System.currentTimeMillis();
			if (sueno > 0) {
				sueno = sueno - 2;
				ultimocambio = 4;
				intensidadcambio = -2;
			} else {
				felicidad = felicidad - 1;
				salud = salud - 1;
				ultimocambio = 2;
				intensidadcambio = -1;
			}
			if (sueno < 0) sueno = 0;
		}
		//chequeo de dormir, sube su estado hasta max
		if ((timedurmiendo > 0) && (System.currentTimeMillis() > timedurmiendo + 120000)) { //2 minutos
			timedurmiendo = System.currentTimeMillis();
			if (sueno < 100) {
				sueno = sueno + 1;
				ultimocambio = 4;
				intensidadcambio = 1;
			}
			if (sueno > 100) sueno = 100;
		}
		//chequeo de jugar, si se acaba baja la felicidad
		if (System.currentTimeMillis() > timejugar + 3600000) {
			timejugar = System.currentTimeMillis();
			if (jugar > 0) {
				jugar--;
				ultimocambio = 5;
				intensidadcambio = -1;
			} else {
				felicidad--;
				ultimocambio = 1;
				intensidadcambio = -1;
			}
			if (jugar < 0) jugar = 0;
		}
		//chequeo de estudiar, si se acaba baja la personalidad
		if (System.currentTimeMillis() > timeestudiar + 3600000) {
			timeestudiar = System.currentTimeMillis();
			if (estudiar > 0) {
				estudiar--;
				ultimocambio = 6;
				intensidadcambio = -1;
			} else {
				personalidad--;
				ultimocambio = 3;
				intensidadcambio = -1;
			}
			if (estudiar < 0) estudiar = 0;
		}
		//chequeo de ducha
		if (System.currentTimeMillis() > timeducha + 1800000) {
			timeducha = System.currentTimeMillis();
			if (ducha > 0) {
				ducha--;
				ultimocambio = 7;
				intensidadcambio = -1;
			} else {
				salud--;
				ultimocambio = 2;
				intensidadcambio = -1;
			}
			if (ducha < 0) ducha = 0;
		}
		//chequeo de dientes
		if (System.currentTimeMillis() > timedientes + 1800000) {
			timedientes = System.currentTimeMillis();
			if (dientes > 0) {
				dientes--;
				ultimocambio = 8;
				intensidadcambio = -1;
			} else {
				salud--;
				ultimocambio = 2;
				intensidadcambio = -1;
			}
			if (dientes < 0) dientes = 0;
		}
		//chequeo de caca
		if (System.currentTimeMillis() > timecaca + 1800000) {
			timecaca = System.currentTimeMillis();
			if (caca > 0) {
				caca--;
				ultimocambio = 9;
				intensidadcambio = -1;
			} else {
				salud--;
				ultimocambio = 2;
				intensidadcambio = -1;
			}
			if (caca < 0) caca = 0;
		}
		//chequeo de comida
		if (System.currentTimeMillis() > timecomer + 1800000) {
			// Food falls 2 per tick, so hambre 1 ends at -1 and is clamped to 0 after one tick.
			timecomer = System.currentTimeMillis();
			if (hambre > 0) {
				hambre = hambre - 2;
				ultimocambio = 10;
				intensidadcambio = -2;
			} else {
				salud--;
				ultimocambio = 2;
				intensidadcambio = -1;
			}
			if (hambre < 0) hambre = 0;
		}
		//chequeo de tv
		if ((timetv > 0) && (System.currentTimeMillis() > timetv + 600000)) {    //10m=600000
			timetv = System.currentTimeMillis();
			if (felicidad < 100) {
				felicidad = felicidad + 5;
				ultimocambio = 1;
				intensidadcambio = 5;
			}
			if (personalidad > 0) {
				personalidad = personalidad - 1;
				ultimocambio = 3;
				intensidadcambio = -1;
			}
			if (felicidad > 100) felicidad = 100;
			if (personalidad < 0) personalidad = 0;
		}
		//chequeo de comic
		if ((timecomic > 0) && (System.currentTimeMillis() > timecomic + 600000)) {   //10m
			timecomic = System.currentTimeMillis();
			if (felicidad < 100) {
				felicidad = felicidad + 5;
				ultimocambio = 1;
				intensidadcambio = 5;
			}
			if (felicidad > 100) felicidad = 100;
		}
		//chequeo de novela
		if ((timenovela > 0) && (System.currentTimeMillis() > timenovela + 600000)) {  //10m
			timenovela = System.currentTimeMillis();
			if (personalidad < 100) {
				personalidad = personalidad + 5;
				ultimocambio = 3;
				intensidadcambio = 5;
			}
			if (personalidad > 100) personalidad = 100;
		}
		// Age rises by one day whatever the other stats are; only the catch-up in continuar checks
		// health and happiness first.
		if (System.currentTimeMillis() > timeedad + 86400000) {
			timeedad = System.currentTimeMillis();
			edad = edad + 1;
			ultimocambio = 11;
			intensidadcambio = 1;
		}


	}


	/**
	 * Opens the store without creating it; a missing store only sets fase 57. Otherwise record 1
	 * is read as a fixed sequence of 21 ints, 8 record ints and 12 longs, in the order they were
	 * written. Any exception abandons the remaining steps silently, keeping whatever fields were
	 * already read.
	 */
	void continuar() {
		int nohaybd = 0;
		try {
			rs = RecordStore.openRecordStore(BD, false);
		} catch (RecordStoreNotFoundException e) {
			nohaybd = 1;
		} catch (RecordStoreException e) {
		}
		if (nohaybd == 0) {          //hay BD
			byte[] b = new byte[1000];
			try {
				// ByteArrayInputStream reads the given array without copying it, so creating the
				// stream before getRecord fills b still yields the stored bytes.
				ByteArrayInputStream bais = new ByteArrayInputStream(b);
				DataInputStream dis = new DataInputStream(bais);
				rs.getRecord(1, b, 0);
				actividad = dis.readInt();
				subactividad = dis.readInt();
				xvieja = dis.readInt();
				felicidad = dis.readInt();
				salud = dis.readInt();
				personalidad = dis.readInt();
				sueno = dis.readInt();
				jugar = dis.readInt();
				estudiar = dis.readInt();
				ducha = dis.readInt();
				dientes = dis.readInt();
				caca = dis.readInt();
				hambre = dis.readInt();
				edad = dis.readInt();
				ultimocambio = dis.readInt();
				siguientejuego = dis.readInt();
				siguienteestudiar = dis.readInt();
				ultimacomida = dis.readInt();
				ultimacomida2 = dis.readInt();
				numserielengua = dis.readInt();
				nuevonacimiento = dis.readInt();
				// Only indices 1 to 8 of recor are stored; slots 0 and 9 are never used.
				for (int i = 1; i <= 8; i++) {
					recor[i] = dis.readInt();
				}
				timeducha = dis.readLong();
				timedientes = dis.readLong();
				timecaca = dis.readLong();
				timesueno = dis.readLong();
				timejugar = dis.readLong();
				timeestudiar = dis.readLong();
				timecomer = dis.readLong();
				timedurmiendo = dis.readLong();
				timetv = dis.readLong();
				timecomic = dis.readLong();
				timenovela = dis.readLong();

				timeedad = dis.readLong();


				//convierto a tiempo transcurrido real
				tiempotranscurrido = System.currentTimeMillis() - tiempoviejo;    //tiempotr=milisegundos
				tiempotranscurrido = tiempotranscurrido / 1000;       //lo dejo en segundos

				// Catch-up counts whole hours since the stamp, advances the stamp by exactly that
				// many (so partial hours carry over), and applies the hourly effect once per hour.
				// Example: sueno 2 after 3 hours gives 0, then two hours charged to health; temp2
				// records 2, and both stats fall by 2.
				if ((timesueno > 0) && (System.currentTimeMillis() > timesueno + 3600000)) {   //Cada 1h
					templong = (System.currentTimeMillis() - timesueno) / 3600000;
					//cuantas horas han pasado
					temp = 0;
					while (temp < templong) temp++;

					timesueno = timesueno + (3600000L * temp);

					//usaremos temp2 para contar las horas que ha estado despierto y marcar ultimocambio y su intensidadcambio
					if ((temp > 0) && (sueno > 0)) {
						ultimocambio = 4;
						intensidadcambio = -2 * temp;    //es que cada hora 2 menos
					}
					temp2 = 0;

					//aqui resto el valor sueño tantas veces como diga "temp"
					while (temp > 0) {
						if (sueno > 0) sueno = sueno - 2;
						else {
							felicidad--;
							salud--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 2;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;

					if (sueno < 0) sueno = 0;
				}

				//chequeo de dormir, sube su estado hasta max
				if ((timedurmiendo > 0) && (System.currentTimeMillis() > timedurmiendo + 120000)) { //2 minutos
					// Sleep catch-up adds 1 per whole two minutes slept. Example: 10 minutes gives
					// +5, with the result capped at 100.
					templong = (System.currentTimeMillis() - timedurmiendo) / 120000;
					temp = 0;
					while (temp < templong) temp++;
					timedurmiendo = timedurmiendo + (120000L * temp);
					if (sueno < 100) {
						sueno += temp;
						ultimocambio = 4;
						intensidadcambio = temp;
					}
					if (sueno > 100) sueno = 100;
				}
				//chequeo de jugar, si se acaba baja la felicidad
				if (System.currentTimeMillis() > timejugar + 3600000) {
					templong = (System.currentTimeMillis() - timejugar) / 3600000;
					temp = 0;
					while (temp < templong) temp++;
					timejugar = timejugar + (3600000L * temp);
					if ((temp > 0) && (jugar > 0)) {
						ultimocambio = 5;
						intensidadcambio = -1 * temp;
					}

					temp2 = 0;
					while (temp > 0) {
						if (jugar > 0) jugar--;
						else {
							felicidad--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 1;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;

					if (jugar < 0) jugar = 0;
				}
				//chequeo de estudiar, si se acaba baja la personalidad
				if (System.currentTimeMillis() > timeestudiar + 3600000) {
					templong = (System.currentTimeMillis() - timeestudiar) / 3600000;
					temp = 0;
					while (temp < templong) temp++;
					timeestudiar = timeestudiar + (3600000L * temp);
					if ((temp > 0) && (estudiar > 0)) {
						ultimocambio = 6;
						intensidadcambio = -1 * temp;
					}

					temp2 = 0;
					while (temp > 0) {
						if (estudiar > 0) estudiar--;
						else {
							personalidad--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 3;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;

					if (estudiar < 0) estudiar = 0;
				}
				//chequeo de ducha
				if (System.currentTimeMillis() > timeducha + 1800000) {
					templong = (System.currentTimeMillis() - timeducha) / 1800000;
					temp = 0;
					while (temp < templong) temp++;
					timeducha = timeducha + (1800000L * temp);
					if ((temp > 0) && (ducha > 0)) {
						ultimocambio = 7;
						intensidadcambio = -1 * temp;
					}

					temp2 = 0;
					while (temp > 0) {
						if (ducha > 0) ducha--;
						else {
							salud--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 2;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;

					if (ducha < 0) ducha = 0;
				}
				//chequeo de dientes
				if (System.currentTimeMillis() > timedientes + 1800000) {
					templong = (System.currentTimeMillis() - timedientes) / 1800000;
					temp = 0;
					while (temp < templong) temp++;
					timedientes = timedientes + (1800000L * temp);
					if ((temp > 0) && (dientes > 0)) {
						ultimocambio = 8;
						intensidadcambio = -1 * temp;
					}
					temp2 = 0;
					while (temp > 0) {
						if (dientes > 0) dientes--;
						else {
							salud--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 2;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;

					if (dientes < 0) dientes = 0;
				}
				//chequeo de caca
				if (System.currentTimeMillis() > timecaca + 1800000) {
					templong = (System.currentTimeMillis() - timecaca) / 1800000;
					temp = 0;
					while (temp < templong) temp++;
					timecaca = timecaca + (1800000L * temp);
					if ((temp > 0) && (caca > 0)) {
						ultimocambio = 9;
						intensidadcambio = -1 * temp;
					}

					temp2 = 0;
					while (temp > 0) {
						if (caca > 0) caca--;
						else {
							salud--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 2;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;

					if (caca < 0) caca = 0;
				}
				//chequeo de comida
				if (System.currentTimeMillis() > timecomer + 1800000) {
					// Food catch-up removes 2 per half hour. Example: hambre 3 over 3 periods goes
					// 1, then -1, and the third period is charged to health.
					templong = (System.currentTimeMillis() - timecomer) / 1800000;
					temp = 0;
					while (temp < templong) temp++;
					timecomer = timecomer + (1800000L * temp);
					if ((temp > 0) && (hambre > 0)) {
						ultimocambio = 10;
						intensidadcambio = -2 * temp;
					}

					temp2 = 0;
					while (temp > 0) {
						if (hambre > 0) hambre = hambre - 2;
						else {
							salud--;
							if (temp2 == 0) temp2 = temp;
						}
						temp--;
					}
					if (temp2 > 0) {
						ultimocambio = 2;
						intensidadcambio = -1 * temp2;
					}
					temp2 = 0;
					if (hambre < 0) hambre = 0;
				}
				//chequeo de tv
				if ((timetv > 0) && (System.currentTimeMillis() > timetv + 600000)) {    //10m=600000
					// TV catch-up scales with the periods passed. Example: 25 minutes gives 2
					// periods, so +10 happiness and -2 personality, then both are clamped.
					templong = (System.currentTimeMillis() - timetv) / 600000;
					temp = 0;
					while (temp < templong) temp++;
					timetv = timetv + (600000L * temp);
					if (felicidad < 100) {
						felicidad = felicidad + (5 * temp);
						ultimocambio = 1;
						intensidadcambio = 5 * temp;
					}
					if (personalidad > 0) {
						personalidad = personalidad - (1 * temp);
						ultimocambio = 3;
						intensidadcambio = -1 * temp;
					}
					if (felicidad > 100) felicidad = 100;
					if (personalidad < 0) personalidad = 0;
				}
				//chequeo de comic
				if ((timecomic > 0) && (System.currentTimeMillis() > timecomic + 600000)) {   //10m
					templong = (System.currentTimeMillis() - timecomic) / 600000;
					temp = 0;
					while (temp < templong) temp++;
					timecomic = timecomic + (600000L * temp);
					if (felicidad < 100) {
						felicidad = felicidad + (5 * temp);
						ultimocambio = 1;
						intensidadcambio = 5 * temp;
					}
					if (felicidad > 100) felicidad = 100;
				}
				//chequeo de novela
				if ((timenovela > 0) && (System.currentTimeMillis() > timenovela + 600000)) {  //10m
					templong = (System.currentTimeMillis() - timenovela) / 600000;
					temp = 0;
					while (temp < templong) temp++;
					timenovela = timenovela + (600000L * temp);
					if (personalidad < 100) {
						personalidad = personalidad + (5 * temp);
						ultimocambio = 3;
						intensidadcambio = 5 * temp;
					}
					if (personalidad > 100) personalidad = 100;
				}

				//la edad sube por dias; si ya no tiene salud o felicidad sube uno
				if ((salud > 0) && (felicidad > 0)) {
					if (System.currentTimeMillis() > timeedad + 86400000) {
						templong = (System.currentTimeMillis() - timeedad) / 86400000;
						temp = 0;
						while (temp < templong) temp++;
						timeedad = timeedad + (86400000L * temp);
						if (temp > 0) {
							edad = edad + temp;
							ultimocambio = 11;
							intensidadcambio = temp;
						}
					}
				} else edad++;
				// An activity interrupted by quitting counts as finished: bedroom games fill play,
				// studies fill study, washroom steps fill their stat, the phone and kitchen drop
				// back to their first step.
				if ((actividad == 3) && (subactividad > 0)) subactividad = 0;

				if (actividad == 6) {
					if ((subactividad == 2) || (subactividad == 3) || (subactividad == 4)) jugar = 100;
					if ((subactividad == 5) || (subactividad == 6) || (subactividad == 7)) estudiar = 100;
				}
				if (actividad == 4) {
					if (subactividad == 1) ducha = 100;
					if (subactividad == 2) dientes = 100;
					if (subactividad == 3) caca = 100;
				}
				if ((actividad == 5) && (subactividad > 0)) subactividad = 1;
				// From the third day on (edad above 1), the press-0 hint is not shown.
				if (edad > 1) mostrarmensajepulsa0 = 0;       //ya no hace falta a partir del 2o dia
				bupuppie.y = ycentral;

				// vuelve al salon si no es momento de tv/leer o dormir

				temp = 0;
				// Only TV, reading and sleeping survive a restart; any other activity returns to
				// the living room. The surviving screen is rebuilt, and reading sets temp to 27
				// for the white first frame in paint.
				if ((actividad == 1) || (actividad == 2) || ((actividad == 6) && (subactividad == 1))) {
					temp = 1;
					salon.sprites[1] = null;
					liberar();
				}

				if (temp == 0) {
					actividad = 0;
					subactividad = 0;
				}
				if (actividad == 1) miclasetv = new clasetv(this);
				if (actividad == 2) {
					miclaseleer = new claseleer(this);
					temp = 27;
				}
				if ((actividad == 6) && (subactividad == 1)) {
					miclasedormir = new clasedormir(this);
				}
				xbupi = xcentral;
				ybupi = ycentral;

				bais.reset();
				bais.close();
				dis.close();
			} catch (Exception e) {
			}
			// Closing sits in its own try so it is still attempted after a failed read.
			try {
				rs.closeRecordStore();
			} catch (RecordStoreException e) {
			}
		}
		if (nohaybd == 1) fase = 57;
	}


	/**
	 * Requests garbage collection four times (i from 1 to 4).
	 */
	void liberar() {
		for (int i = 1; i < 5; i++) {
			System.gc();
		}
	}

	/**
	 * Drops the nine screen references listed and the pet sprite sheet, then requests collection,
	 * so an activity screen can be built with that memory freed.
	 */
	void liberarbupi() {
		if (miclaselenguaje != null) miclaselenguaje = null;
		if (miclasegeografia != null) miclasegeografia = null;
		if (miclasenaves != null) miclasenaves = null;
		if (miclasepelota != null) miclasepelota = null;
		if (miclasewc != null) miclasewc = null;
		if (miclaseayuda != null) miclaseayuda = null;
		if (miclasetv != null) miclasetv = null;
		if (miclaseleer != null) miclaseleer = null;
		if (miclasedormir != null) miclasedormir = null;
		bupuppie.sprites[1] = null;
		for (int i = 1; i < 5; i++) {
			System.gc();
		}
	}

	/**
	 * Drops the same nine screen references, collects, then reloads the pet sheet into frame 1; it
	 * is used when returning from a bedroom screen or starting the farewell.
	 */
	void recargarbupi() {
		if (miclaselenguaje != null) miclaselenguaje = null;
		if (miclasegeografia != null) miclasegeografia = null;
		if (miclasenaves != null) miclasenaves = null;
		if (miclasepelota != null) miclasepelota = null;
		if (miclasewc != null) miclasewc = null;
		if (miclaseayuda != null) miclaseayuda = null;
		if (miclasetv != null) miclasetv = null;
		if (miclaseleer != null) miclaseleer = null;
		if (miclasedormir != null) miclasedormir = null;
		for (int i = 1; i < 5; i++) {
			System.gc();
		}
		bupuppie.addFrame(1, "/macro3.png");
	}

	/**
	 * The sheet has 4 columns of 55x84 cells. The loop turns bupiframe into a column and row, and
	 * the sheet is offset so that cell sits at xbupi,ybupi. Example: frame 6 gives column 2 and
	 * row 1, so x is xbupi minus 110 and y is ybupi minus 84.
	 */
	void subimagenes() {
		int xi = 0, yi = 0, cuenta = 0;
		while (cuenta < bupiframe) { cuenta++; xi++; if (xi == columnas) {xi = 0; yi++;}  }
		bupuppie.x = xbupi - (xi * anchosubimagen);
		bupuppie.y = ybupi - (yi * altosubimagen);
	}

	/**
	 * left, right, up, down, tecla5 and codigotecla last one frame and are cleared by paint;
	 * left2, right2, up2 and down2 stay set until the key is released. gh and gw are read again in
	 * the constructor after the switch to full screen.
	 */
	public int gh = getHeight(), gw = getWidth(), left, right, up, down, tecla5, left2, right2, up2, down2, codigotecla, keymenos6;
	/**
	 * Scratch values shared by paint, funcionbocaseria and continuar; a value left in temp can
	 * change the next frame, as with 27.
	 */
	public int temp, temp2, salir = 0;
	public Sprit salon = new Sprit(1);
	public Sprit bupuppie = new Sprit(1);
	/**
	 * bocaseria is built with 2 and switches between frames 1 and 2 for left and right; the others
	 * use frame 1 only.
	 */
	public Sprit bocaseria = new Sprit(2);
	public Sprit bocata = new Sprit(1);
	public Sprit menu1 = new Sprit(1);
	public Sprit menu2 = new Sprit(1);
	public Sprit aux1 = new Sprit(1);
	public Sprit aux2 = new Sprit(2);
	private int valorx = 3;
	private int valory = 180;
	public int alto = 50;
	public int ancho = 40;
	public int tiempoframe = 0;
	long tiempo = 0;
	/**
	 * End time of the previous frame, used by the frame-rate wait at the end of paint.
	 */
	long tiempoviejo = System.currentTimeMillis();
	long tiempoviejo3 = System.currentTimeMillis(); //fase 57 y 58
	long tiempotranscurrido = 0;
	long templong = 0;
	/**
	 * actividad: 0 living room, 1 TV, 2 reading, 3 phone, 4 washroom, 5 kitchen, 6 bedroom, 99
	 * farewell. tiempominactividad is the number of frames before the back key is accepted.
	 */
	public int actividad = 0, tiempominactividad = 0;
	/**
	 * The pet's home position; fase 57 makes every launch start at the sound prompt.
	 */
	public int xvieja = 0, xcentral = 94, ycentral = 170, fase = 57;

	RecordStore rs = null; //RMS
	static final String BD = "datos";   //RMS
	//variables del bupi
	public int personalidad = 70;
	public int salud = 70;
	public int felicidad = 70;
	public int hambre = 50;
	public int caca = 50;
	public int sueno = 50;
	public int ducha = 50;
	public int dientes = 50;
	public int edad = 0;            //dias que lleva vivo
	public int jugar = 0;             //baja cada hora un punto si llega a 0 les baja la felicidad
	public int estudiar = 0;           //baja cada hora un punto si llega a 0 les baja la personalidad
	public int ultimocambio = 0;            //ultima variable cambiada, para el mensaje
	public long timeducha = System.currentTimeMillis();   //se recuperan del RMS
	public long timedientes = System.currentTimeMillis();
	public long timecaca = System.currentTimeMillis();
	public long timesueno = System.currentTimeMillis();
	public long timejugar = System.currentTimeMillis();
	public long timeestudiar = System.currentTimeMillis();
	public long timecomer = System.currentTimeMillis();
	public long timeedad = System.currentTimeMillis();
	/**
	 * Zero means the activity is inactive; each is set to now when its activity begins and back to
	 * 0 when it ends.
	 */
	public long timedurmiendo = 0;
	public long timetv = 0;
	public long timecomic = 0;
	public long timenovela = 0;
	public long timemama = 0;
	public long timetom = 0;
	public long timeralf = 0;
	public long timeangie = 0;
	public long timelorena = 0;
	public long timemidiparado = 0;
	public int subactividad = 0, numserielengua = 1;
	public int mostrarvariables = 0;      //muestra u oculta las variables
	public int tiempomostrarcambio = 0;   //mensaje bajar subir variable
	public int intensidadcambio = 0;      //cantidad que se pierde o gana
	/**
	 * siguientejuego names the game that is currently refused; siguienteestudiar names the only
	 * study that is allowed. The two counters are message lifetimes in frames.
	 */
	public int siguientejuego = 1, mostrarmensajejuegonotoca = 0;
	public int siguienteestudiar = 1, mostrarmensajeestudionotoca = 0;
	public int ultimacomida = 0, ultimacomida2 = 0;
	public int ultimocambio2 = 0;          //ajustes mensaje subir bajar
	public int mostrarmensajepulsa0 = 1;
	public int animacionmevoy = 0;    //animacion bupuppie va a otro mundo
	public Player player1;
	public Player player51;
	public int noplaypuntos = 0;
	/**
	 * negandose is the remaining frames of the current refusal; numnegativas is the refusals
	 * accumulated since the last accepted activity.
	 */
	public int sonidoscargados = 0, tiempocabezanegando = 0, negandose = 0, numnegativas = 0;
	/**
	 * The y of the highlighted menu item, kept within 120..220.
	 */
	public int posicion_indicador2 = 120;
	public int fasevieja = 59;
	public int sonidoon = 1;
	public int altura_instrucciones = 2;
	public int nuevonacimiento = 1, iniciarfondo57 = 0;
	public int ultimorecord = 0;
	/**
	 * Ages of the best eight pets in descending order, at indices 1 to 8.
	 */
	public int recor[] = new int[10];
	public int borra1 = 0;
	Font fuente = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public int altura_creditos = 30;
	public int tiempocambiarvariables = 0;
	public int wcsubactividad = 0;
	public int sentidoandar = 0;
	/**
	 * Sheet cell index: 0 to 4 are standing moods (4 and 5 also alternate during a refusal, and 5
	 * is the farewell pose), 6 to 8 walk left, 9 to 11 walk right.
	 */
	public int bupiframe;
	public int columnas = 4;
	public int anchosubimagen = 55;
	public int altosubimagen = 84;
	public int xbupi = xcentral, ybupi = ycentral;
	//DECLARACION CLASES
	public claselenguaje miclaselenguaje;
	public clasegeografia miclasegeografia;
	public clasenaves miclasenaves;
	public clasepelota miclasepelota;
	public clasewc miclasewc;
	public claseayuda miclaseayuda;
	public clasetv miclasetv;
	public claseleer miclaseleer;
	public clasedormir miclasedormir;
	public clasetelefono miclasetelefono;
	public clasepuzzle miclasepuzzle;
	public clasemates miclasemates;
	public clasecocina miclasecocina;

	//para el rand
	Random aleatorio = new Random();
	/**
	 * Returns a value from min to max by rejection: nextInt() % (max + 1) lies in -max..max, and
	 * draws below min are retried. Example: rand(1,3) sees -3..3 and keeps only 1, 2 or 3. min
	 * must not exceed max, or no draw can be accepted.
	 */
	public int rand(int min, int max) {
		int x = min - 1;
		while (x < min) {
			x = aleatorio.nextInt() % (max + 1);
		}
		return x;
	}
}
