/*
 * Runs a phone-call minigame one frame at a time: draw(g) reads the up, down and select flags from
 * the shared SSCanvas, then either shows a five-entry contact menu or plays a scripted call for
 * the chosen contact. A call is a series of steps numbered by frase. Each step draws either a line
 * for the other party at the top of the screen or a player line in a grey box at the bottom. The
 * countdown tiempofrase moves to the next step on its own, except on choice steps, which hold the
 * timer and jump frase according to the selected answer. Results go back into SSCanvas: happiness
 * (felicidad), with ultimocambio and intensidadcambio recording the last change; a per-contact
 * call timestamp used for a 30-minute cooldown; and -7 in codigotecla at each script's last step.
 * rand supplies the random diversion of contact 1 and the choice of quiz question for contact 4.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * All fields persist across draw calls, so the dialogue step, timers and cursors carry from one
 * frame to the next, and SSCanvas is the only outside state this class reads or writes.
 */
class clasetelefono
{

    /**
     * Selection arrow shared by the menu and every choice step; its x and y are rewritten each
     * frame from whichever cursor is active, so the constructor's position only matters until the
     * first draw.
     */
    public Sprit flechatf = new Sprit(1);
    /**
     * Background drawn first on every frame at (0,0), so everything else in draw lies on top of
     * it.
     */
    public Sprit aux1 = new Sprit(1);
    /**
     * Two-frame animation (frames 1 and 2) drawn only while tfboca is set; its position depends on
     * the frame, see the animation block at the end of draw.
     */
    public Sprit aux2 = new Sprit(4);

    /**
     * up, down and tecla5 are copies of the SSCanvas flags, refreshed at the top of each draw; the
     * code acts on a value of 1.
     */
    public int up = 0;
    public int down = 0;
    public int tecla5 = 0;
    /**
     * 0 shows the contact menu, 1 plays a call; it becomes 1 only on a select in the menu that
     * passes the cooldown check.
     */
    public int subactividad = 0;
    /**
     * Selected contact, 1 to 5 in the menu with wraparound at both ends; 0 is set only by the
     * random diversion of contact 1 and selects a separate short script.
     */
    public int posicionindicadortf = 1;
    /**
     * Cooldown result for the selected contact, recomputed on each select: 1 when that contact's
     * wait has passed, otherwise left at 0.
     */
    public int temp = 0;
    /**
     * Frames left before frase advances: 25 for the first step and for the reply after a choice,
     * 30 for every step reached by the timer.
     */
    public int tiempofrase = 25;

    /**
     * Frames left for the "must wait" banner; set to 60 on a refused call and counted down only
     * while the menu block runs.
     */
    public int mostrarnotfaese = 0;
    
    /**
     * Current step of the call script, starting at 1; its meaning depends on posicionindicadortf,
     * and choice steps jump it to a branch instead of adding 1.
     */
    public int frase = 1;
    /**
     * Set to 1 by each step that draws a bottom-box player line; it turns on the aux2 animation
     * and is cleared whenever the timer advances frase.
     */
    public int tfboca = 0;
    /**
     * Question for contact 4: 0 while none is chosen, else 1 to 4; reset to 0 on every menu frame
     * so each call draws a new one.
     */
    public int preguntaangie = 0;

    /**
     * Answer cursor on choice steps, 1 to 3, or 1 to 2 where only two answers are shown; reset to
     * 1 on every menu frame and left as chosen afterwards so the following steps can repeat or
     * react to the answer.
     */
    public int posicionindicadorfrase = 1;

    /**
     * Countdown between aux2 frame switches; starting from 4 it reaches -1 after five decrements,
     * so the frame switches every fifth frame.
     */
    public int tiempobocatf = 4;

    /**
     * Shared canvas: source of the key flags and the inactivity counter, and target for happiness,
     * call timestamps and codigotecla.
     */
    private SSCanvas ss;

	/**
	 * Loads the images and sets starting positions; aux2 starts at (152,119), the same spot the
	 * animation uses whenever it returns to frame 1.
	 */
	public clasetelefono(SSCanvas ss) 
	{
		this.ss = ss;
	
        flechatf.addFrame(1,"/flechatf.png");
        flechatf.x = 158;
        flechatf.y = 89;

        aux1.addFrame(1,"/telefono.png");
        aux1.x = 0;
        aux1.y = 0;

        aux2.addFrame(1,"/telefono3.png");
        aux2.addFrame(2,"/telefono4.png");
        aux2.x = 152;
        aux2.y = 119;
	}

	public void draw(Graphics g)
	{
		// Input is sampled once here, so every test in this frame sees the same key state even
		// though the menu block and the call block both read it.
		up = ss.up;
		down = ss.down;
		tecla5 = ss.tecla5;
		// Background first; the menu or call graphics below are drawn over it in code order.
		aux1.draw(g);
                // The menu block and the call block are separate ifs, not if/else, so on the frame
                // a select succeeds subactividad becomes 1 and the first call step is drawn in
                // that same frame.
                if (subactividad == 0)
                {
		// Cursor wraps: up from contact 1 goes to 5, down from contact 5 goes to 1.
		if (up == 1){posicionindicadortf = posicionindicadortf - 1;if (posicionindicadortf == 0){posicionindicadortf = 5;}}
		if (down == 1){posicionindicadortf = posicionindicadortf + 1;if (posicionindicadortf == 6){posicionindicadortf = 1;}}

		// Each contact has a fixed arrow spot; x falls from 210 to 167 as y grows from 136 to 199,
		// so the arrow follows a slanted list on the background.
		if (posicionindicadortf == 1){flechatf.x = 210;flechatf.y = 136;}
		if (posicionindicadortf == 2){flechatf.x = 201;flechatf.y = 151;}
		if (posicionindicadortf == 3){flechatf.x = 188;flechatf.y = 163;}
		if (posicionindicadortf == 4){flechatf.x = 179;flechatf.y = 182;}
		if (posicionindicadortf == 5){flechatf.x = 167;flechatf.y = 199;}
		flechatf.draw(g);

                // Reset on every menu frame so the next call starts with answer 1 selected and,
                // for contact 4, with no question chosen yet.
                posicionindicadorfrase = 1;
                preguntaangie = 0;

                // Select is ignored while ss.tiempominactividad is nonzero.
                if ((tecla5 == 1)&&(ss.tiempominactividad == 0))
                {
                    // each contact can only be called again after 30 minutes
                    temp = 0;
                    // Example: with ss.timemama at T, a select at T+1800000 ms fails the strict >
                    // test and shows the banner, while one at T+1800001 opens the call. The stamp
                    // is rewritten on every frame of a call, so the wait counts from the call's
                    // last frame, not its first.
                    if ((posicionindicadortf == 1)&&(System.currentTimeMillis() > ss.timemama + 1800000)){temp = 1;}
                    if ((posicionindicadortf == 2)&&(System.currentTimeMillis() > ss.timetom + 1800000)){temp = 1;}
                    if ((posicionindicadortf == 3)&&(System.currentTimeMillis() > ss.timeralf + 1800000)){temp = 1;}
                    if ((posicionindicadortf == 4)&&(System.currentTimeMillis() > ss.timeangie + 1800000)){temp = 1;}
                    if ((posicionindicadortf == 5)&&(System.currentTimeMillis() > ss.timelorena + 1800000)){temp = 1;}

                    // Refused call: only the 60-frame banner, with no change to SSCanvas.
                    if (temp == 0){mostrarnotfaese = 60;}
                    if (temp == 1)
                    {	
                        // tiempofrase 25 gives the first step 25 frames before the timer moves to
                        // step 2.
                        subactividad = 1;
                        tiempofrase = 25;
                        // rand(1,3) returns 1, 2 or 3, so roughly one call in three to contact 1
                        // is diverted to script 0 and costs 5 happiness at once; ultimocambio 1
                        // with intensidadcambio -5 records that change for SSCanvas.
                        if ((posicionindicadortf == 1)&&(rand(1,3) == 3))
                        {
                            posicionindicadortf = 0;
                            ss.felicidad = ss.felicidad - 5;
                            ss.ultimocambio = 1; ss.intensidadcambio = - 5;
                        }
                        // Points frame 1 of aux1 at /telefono2.png, so the background drawn during
                        // the call comes from that image.
                        aux1.addFrame(1,"/telefono2.png");
                    }
                }

                // The banner lives inside the menu block, so it is drawn and counted down only
                // while subactividad is 0.
                if (mostrarnotfaese > 0)
                {
                    mostrarnotfaese = mostrarnotfaese - 1;
                    
                    // Light box with a one-pixel border just outside it (the fill covers x 2 to
                    // 173, the border x 1 to 174), then red text; anchor 20 is Graphics.TOP|LEFT,
                    // so each x,y pair is the text's top-left corner.
                    g.setColor(200,255,255);
                    g.fillRect(2,3,172,45);
                    g.setColor(9,27,242);
                    g.drawRect(1,2,173,46);
                    g.setColor(255,0,0);
                    g.drawString("You just called them! ", 3, 5, 20);
                    g.drawString("You must wait a while!", 3, 25, 20);
                    
                }
                
                }

                // Each contact block tests frase against its own step numbers in sequence, so a
                // step that changes frase lets a later test in the same frame draw the new step
                // immediately.
                if (subactividad == 1)
                {
                    // Script for the diversion: steps 1 and 2 draw only a space, step 3 shows one
                    // player line, and step 4 stores the final key code. ss.timemama is written
                    // only in contact 1's block, so this script leaves contact 1's cooldown
                    // unchanged.
                    if (posicionindicadortf == 0)
                    {
                        if (frase == 1){g.drawString(" ", 3, 137, 20);}
                        if (frase == 2){g.drawString(" ", 3, 27, 20);}
                        if (frase == 3)
                        {
                            // Bottom-box pattern used throughout: a grey strip 22 pixels high at y
                            // 135, red text at y 137, and tfboca set so aux2 animates while the
                            // line is shown.
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("没问题", 3, 137, 20);
                            tfboca = 1;
                        }
                        // Final step: stores -7 in ss.codigotecla for SSCanvas to act on, and
                        // changes nothing else here.
                        if (frase == 4){ss.codigotecla = -7;}
                    }
                    if (posicionindicadortf == 1)
                    {
                        // Stamped on every frame of this call, so the menu's cooldown check
                        // measures from the last frame this block ran.
                        ss.timemama = System.currentTimeMillis();
                        if (frase == 1)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Hi mum ", 3, 137, 20);
                            tfboca = 1;
                        }
                        // Top-line pattern for the other party: text at y 27 with no box and no
                        // tfboca, so aux2 is not drawn during these steps.
                        if (frase == 2){g.drawString("Hi Bupi ", 3, 27, 20);}
                        if (frase == 3)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("在 Bupiland 生活怎样", 3, 137, 20);
                            tfboca = 1;
                        }

                        if (frase == 4){g.drawString("好你快乐吗", 3, 27, 20);}
                        // Choice step: writing tiempofrase back to 25 on every frame keeps the
                        // decrement at the end of draw from reaching 0, so the call waits here
                        // until select changes frase.
                        if (frase == 5)
                        {
                            tiempofrase = 25;
                            g.setColor(234,234,234);
                            g.fillRect(0,123,176,20);
                            g.setColor(255,0,0);
                            g.drawString("Yes, very much ", 3, 125, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,143,176,20);
                            g.setColor(255,0,0);
                            g.drawString("或多或少", 3, 145, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,163,176,20);
                            g.setColor(255,0,0);
                            g.drawString("根本不快乐", 3, 165, 20);

                            flechatf.draw(g);

                            // The answer cursor wraps over three entries: up from 1 gives 3, down
                            // from 3 gives 1.
                            if (up == 1){posicionindicadorfrase = posicionindicadorfrase - 1;if (posicionindicadorfrase == 0){posicionindicadorfrase = 3;}}
                            if (down == 1){posicionindicadorfrase = posicionindicadorfrase + 1;if (posicionindicadorfrase == 4){posicionindicadorfrase = 1;}}

                            // Arrow spots sit at y 130, 150 and 170, each 7 pixels below the top
                            // of its answer strip at y 123, 143 or 163.
                            if (posicionindicadorfrase == 1){flechatf.x = 158;flechatf.y = 130;}
                            if (posicionindicadorfrase == 2){flechatf.x = 158;flechatf.y = 150;}
                            if (posicionindicadorfrase == 3){flechatf.x = 158;flechatf.y = 170;}

                            // Select jumps to step 6 and scores the answer against ss.felicidad.
                            // Option 1 gives -5 below 50 and +5 above 70; option 3 gives -5 above
                            // 50 and +5 below 30; option 2 changes nothing, nor do the middle
                            // bands. Example: felicidad 75 with option 1 becomes 80, and 60 with
                            // option 3 becomes 55.
                            if (tecla5 == 1)
                            {
                                frase = 6;
                                if (posicionindicadorfrase == 1)
                                {
                                    if (ss.felicidad < 50)
                                    {
                                        ss.felicidad = ss.felicidad - 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = - 5;
                                    }
                                    if (ss.felicidad > 70)
                                    {
                                        ss.felicidad = ss.felicidad + 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = 5;
                                    }
                                }
                                if (posicionindicadorfrase == 3)
                                {
                                    if (ss.felicidad > 50)
                                    {
                                        ss.felicidad = ss.felicidad - 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = - 5;
                                    }
                                    if (ss.felicidad < 30)
                                    {
                                        ss.felicidad = ss.felicidad + 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = 5;
                                    }
                                }
                            }

                        }
                        // Reached in the same frame as the select above, with tiempofrase still
                        // 25, so the chosen answer is repeated as a player line for 25 frames.
                        if (frase == 6)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            tfboca = 1;
                            if (posicionindicadorfrase == 1){g.drawString("Yes, very much ", 3, 137, 20);}
                            if (posicionindicadorfrase == 2){g.drawString("或多或少", 3, 137, 20);}
                            if (posicionindicadorfrase == 3){g.drawString("根本不快乐", 3, 137, 20);}
                        }
                        if (frase == 7){g.drawString("你的身体怎样? ", 3, 27, 20);}
                        // Same layout as step 5, but the answers describe health.
                        if (frase == 8)
                        {
                            tiempofrase = 25;
                            g.setColor(234,234,234);
                            g.fillRect(0,123,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Healthy as an Ox ", 3, 125, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,143,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Well, so so  ", 3, 145, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,163,176,22);
                            g.setColor(255,0,0);
                            g.drawString("I am sick mum ", 3, 165, 20);

                            flechatf.draw(g);

                            if (up == 1){posicionindicadorfrase = posicionindicadorfrase - 1;if (posicionindicadorfrase == 0){posicionindicadorfrase = 3;}}
                            if (down == 1){posicionindicadorfrase = posicionindicadorfrase + 1;if (posicionindicadorfrase == 4){posicionindicadorfrase = 1;}}

                            if (posicionindicadorfrase == 1){flechatf.x = 158;flechatf.y = 130;}
                            if (posicionindicadorfrase == 2){flechatf.x = 158;flechatf.y = 150;}
                            if (posicionindicadorfrase == 3){flechatf.x = 158;flechatf.y = 170;}

                            // Same thresholds as step 5, but tested on ss.salud while still
                            // changing ss.felicidad. Example: salud 20 with option 3 adds 5
                            // happiness, and salud 40 with option 3 changes nothing.
                            if (tecla5 == 1)
                            {
                                frase = 9;
                                if (posicionindicadorfrase == 1)
                                {
                                    if (ss.salud < 50)
                                    {
                                        ss.felicidad = ss.felicidad - 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = - 5;
                                    }
                                    if (ss.salud > 70)
                                    {
                                        ss.felicidad = ss.felicidad + 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = 5;
                                    }
                                }
                                if (posicionindicadorfrase == 3)
                                {
                                    if (ss.salud > 50)
                                    {
                                        ss.felicidad = ss.felicidad - 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = - 5;
                                    }
                                    if (ss.salud < 30)
                                    {
                                        ss.felicidad = ss.felicidad + 5;
                                        ss.ultimocambio = 1; ss.intensidadcambio = 5;
                                    }
                                }
                            }
                        }
                        if (frase == 9)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            tfboca = 1;
                            if (posicionindicadorfrase == 1){g.drawString("Healthy as an Ox ", 3, 137, 20);}
                            if (posicionindicadorfrase == 2){g.drawString("Well, so so ", 3, 137, 20);}
                            if (posicionindicadorfrase == 3){g.drawString("I am sick mum ", 3, 137, 20);}
                        }
                        // The other party's reaction depends on the answer kept in
                        // posicionindicadorfrase from step 8.
                        if (frase == 10)
                        {
                            if (posicionindicadorfrase == 1){g.drawString("I am happy for you ", 3, 27, 20);}
                            if (posicionindicadorfrase == 2){g.drawString("Well, well  ", 3, 27, 20);}
                            if (posicionindicadorfrase == 3){g.drawString("小心点", 3, 27, 20);}
                        }
                        if (frase == 11)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("好我必须去", 3, 137, 20);
                            tfboca = 1;
                        }
                        // Final step of this script: only the key code, with no happiness change.
                        if (frase == 12){ss.codigotecla = -7;}
                    }
                    // Script for contact 2: a branch at step 6 on ss.estudiar chooses the ending,
                    // either steps 6 to 10 with +5 happiness or steps 11 to 16 with -5.
                    if (posicionindicadortf == 2)
                    {
                        ss.timetom = System.currentTimeMillis();
                        if (frase == 1)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Hi Tom  ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 2){g.drawString("Hey Bupi, what is up? ", 3, 27, 20);}
                        if (frase == 3)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Nothin, just bored ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 4){g.drawString("Come and play,Or you  ", 3, 27, 20);}
                        if (frase == 5){g.drawString("没完成作业?  ", 3, 27, 20);}
                        if (frase == 6)
                        {
                            // Tested before step 6 draws: below 50, frase jumps to 11 in the same
                            // frame, so step 6 is never shown on that path. Example: estudiar 50
                            // stays on step 6, while 49 goes to step 11.
                            if (ss.estudiar >= 50){frase = 6;}
                            else {frase = 11;}
                        }
                        if (frase == 6)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("是的", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 7){g.drawString("好一会给你电话", 3, 27, 20);}
                        if (frase == 8){g.drawString(" to tell you where ", 3, 27, 20);}
                        if (frase == 9)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Great, thanks bye ", 3, 137, 20);
                            tfboca = 1;
                        }
                        // End of the step-6 path: final key code plus 5 happiness, recorded
                        // through ultimocambio and intensidadcambio.
                        if (frase == 10)
                        {
                            ss.codigotecla = -7;
                            ss.felicidad = ss.felicidad + 5;
                            ss.ultimocambio = 1; ss.intensidadcambio = 5;
                        }
                        if (frase == 11)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("对不起", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 12)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("my study variable   ", 3, 137, 20);
                            tfboca = 1;
                        }

                        if (frase == 13)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("is at less than 50 ", 3, 137, 20);
                            tfboca = 1;
                        }

                        if (frase == 14){g.drawString("Ha Ha, oh well, ", 3, 27, 20);}
                        if (frase == 15)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("I am going to study!! ", 3, 137, 20);
                            tfboca = 1;
                        }
                        // End of the step-11 path: final key code and 5 happiness lost.
                        if (frase == 16)
                        {
                            ss.codigotecla = -7;
                            ss.felicidad = ss.felicidad - 5;
                            ss.ultimocambio = 1; ss.intensidadcambio = - 5;
                        }
                    }

                    // Script for contact 3: step 5 offers two answers. Answer 1 leads to steps 6
                    // to 9, ending with -5 happiness, and answer 2 leads to steps 10 to 12, ending
                    // with +5.
                    if (posicionindicadortf == 3)
                    {
                        ss.timeralf = System.currentTimeMillis();
                        if (frase == 1)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Hi Ralph  ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 2){g.drawString("Hi Bupi, how are you? ", 3, 27, 20);}
                        if (frase == 3)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("我很好你呢? ", 3, 137, 20);
                            tfboca = 1;
                        }

                        if (frase == 4){g.drawString("My ankle hurts ", 3, 27, 20);}
                        if (frase == 5)
                        {
                            tiempofrase = 25;
                            g.setColor(234,234,234);
                            g.fillRect(0,123,176,22);
                            g.setColor(255,0,0);
                            g.drawString("来踢球吧? ", 3, 125, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,143,176,22);
                            g.setColor(255,0,0);
                            g.drawString("对不起", 3, 145, 20);

                            flechatf.draw(g);

                            // Only two answers here, so the cursor wraps between 1 and 2.
                            if (up == 1){posicionindicadorfrase = posicionindicadorfrase - 1;if (posicionindicadorfrase == 0){posicionindicadorfrase = 2;}}
                            if (down == 1){posicionindicadorfrase = posicionindicadorfrase + 1;if (posicionindicadorfrase == 3){posicionindicadorfrase = 1;}}

                            if (posicionindicadorfrase == 1){flechatf.x = 158;flechatf.y = 130;}
                            if (posicionindicadorfrase == 2){flechatf.x = 158;flechatf.y = 150;}

                            // Here the answer picks the next step directly and changes no stats;
                            // the happiness change comes at the end of each branch.
                            if (tecla5 == 1)
                            {
                                if (posicionindicadorfrase == 1){frase = 6;}
                                if (posicionindicadorfrase == 2){frase = 10;}
                            }

                        }
                        if (frase == 6){g.drawString("Like I said   ", 3, 27, 20);}
                        if (frase == 7){g.drawString("my ankle hurts ", 3, 27, 20);}
                        if (frase == 8){g.drawString("Tough Luck! ", 3, 27, 20);}

                        // End of the first branch: key code and 5 happiness lost.
                        if (frase == 9){ss.codigotecla = -7;ss.felicidad = ss.felicidad - 5;ss.ultimocambio = 1; ss.intensidadcambio = - 5;}

                        if (frase == 10){g.drawString("Thanks Bupi ", 3, 27, 20);}

                        if (frase == 11)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Get well, bye ", 3, 137, 20);
                            tfboca = 1;
                        }
                        // End of the second branch: key code and 5 happiness gained.
                        if (frase == 12){ss.codigotecla = -7;ss.felicidad = ss.felicidad + 5;ss.ultimocambio = 1; ss.intensidadcambio = 5;}
                    }

                    // Script for contact 4, a quiz: step 6 picks one of four questions, step 7
                    // lists three answers for it, and select sends one answer to steps 8 to 12 (+5
                    // happiness) and the other two to steps 13 to 16 (-5).
                    if (posicionindicadortf == 4)
                    {
                        ss.timeangie = System.currentTimeMillis();
                        if (frase == 1)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Hi Angie  ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 2){g.drawString("我想和你谈话", 3, 27, 20);}
                        if (frase == 3)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("真的?", 3, 137, 20);
                            tfboca = 1;
                        }

                        if (frase == 4){g.drawString("一些关于家务的事", 3, 27, 20);}
                        if (frase == 5){g.drawString("Do you know capital of ", 3, 27, 20);}
                        if (frase == 6)
                        {
                            // Chosen only while preguntaangie is 0, so the question stays fixed
                            // for every later frame of the call; rand(1,4) gives 1 to 4.
                            if (preguntaangie == 0){preguntaangie = rand(1,4);}
                            if (preguntaangie == 1){g.drawString("Angola?", 3, 27, 20);}
                            if (preguntaangie == 2){g.drawString("Canada?", 3, 27, 20);}
                            if (preguntaangie == 3){g.drawString("Australia?", 3, 27, 20);}
                            if (preguntaangie == 4){g.drawString("Nigeria?", 3, 27, 20);}
                        }
                        if (frase == 7)
                        {
                            // The three answer strips depend on preguntaangie; pinning tiempofrase
                            // to 25 holds this step until select.
                            tiempofrase = 25;
                            if (preguntaangie == 1)
                            {
                                g.setColor(234,234,234);
                                g.fillRect(0,123,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Luanda ", 3, 125, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,143,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Kinshasa ", 3, 145, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,163,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Lubango ", 3, 165, 20);

                            }
                            if (preguntaangie == 2)
                            {
                                g.setColor(234,234,234);
                                g.fillRect(0,123,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Montreal ", 3, 125, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,143,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Ottawa ", 3, 145, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,163,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Toronto ", 3, 165, 20);

                            }
                            if (preguntaangie == 3)
                            {
                                g.setColor(234,234,234);
                                g.fillRect(0,123,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Melbourne ", 3, 125, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,143,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Sydney ", 3, 145, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,163,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Camberra ", 3, 165, 20);

                            }
                            if (preguntaangie == 4)
                            {
                                g.setColor(234,234,234);
                                g.fillRect(0,123,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Banako ", 3, 125, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,143,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Abuja ", 3, 145, 20);

                                g.setColor(234,234,234);
                                g.fillRect(0,163,176,22);
                                g.setColor(255,0,0);
                                g.drawString("Enugu ", 3, 165, 20);

                            }

                            flechatf.draw(g);

                            if (up == 1){posicionindicadorfrase = posicionindicadorfrase - 1;if (posicionindicadorfrase == 0){posicionindicadorfrase = 3;}}
                            if (down == 1){posicionindicadorfrase = posicionindicadorfrase + 1;if (posicionindicadorfrase == 4){posicionindicadorfrase = 1;}}

                            if (posicionindicadorfrase == 1){flechatf.x = 158;flechatf.y = 130;}
                            if (posicionindicadorfrase == 2){flechatf.x = 158;flechatf.y = 150;}
                            if (posicionindicadorfrase == 3){flechatf.x = 158;flechatf.y = 170;}

                            // Maps the cursor to a branch for each question: the answer that leads
                            // to step 8 is option 1 for question 1, option 3 for question 3 and
                            // option 2 for questions 2 and 4, and every other answer leads to step
                            // 13.
                            if (tecla5 == 1)
                            {
                                if (preguntaangie == 1)
                                {
                                    if (posicionindicadorfrase == 1){frase = 8;}
                                    if (posicionindicadorfrase == 2){frase = 13;}
                                    if (posicionindicadorfrase == 3){frase = 13;}
                                }
                                if (preguntaangie == 2)
                                {
                                    if (posicionindicadorfrase == 1){frase = 13;}
                                    if (posicionindicadorfrase == 2){frase = 8;}
                                    if (posicionindicadorfrase == 3){frase = 13;}
                                }
                                if (preguntaangie == 3)
                                {
                                    if (posicionindicadorfrase == 1){frase = 13;}
                                    if (posicionindicadorfrase == 2){frase = 13;}
                                    if (posicionindicadorfrase == 3){frase = 8;}
                                }
                                if (preguntaangie == 4)
                                {
                                    if (posicionindicadorfrase == 1){frase = 13;}
                                    if (posicionindicadorfrase == 2){frase = 8;}
                                    if (posicionindicadorfrase == 3){frase = 13;}
                                }

                            }
                        }
                        if (frase == 8){g.drawString("这就是我想的", 3, 27, 20);}
                        if (frase == 9){g.drawString("好的谢谢", 3, 27, 20);}
                        if (frase == 10)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("欢迎", 3, 137, 20);
                            tfboca = 1;
                        }
                        // Reached by the timer after steps 10 and 11; step 11 draws nothing in
                        // this block. Ends with the key code and +5 happiness.
                        if (frase == 12){ss.codigotecla = -7;ss.felicidad = ss.felicidad + 5;ss.ultimocambio = 1; ss.intensidadcambio = 5;}

                        if (frase == 13){g.drawString("我不这样想", 3, 27, 20);}
                        if (frase == 14)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("对不起", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 15){g.drawString("我会叫其他的", 3, 27, 20);}
                        // End of the step-13 branch: key code and 5 happiness lost.
                        if (frase == 16){ss.codigotecla = -7;ss.felicidad = ss.felicidad - 5;ss.ultimocambio = 1; ss.intensidadcambio = - 5;}
                    }

                    // Script for contact 5 with two choice points. At step 6, answer 1 goes to
                    // step 7, answer 2 to 21 and answer 3 to 29. On the step-7 path, step 10 sends
                    // answer 1 to 11 (ending at 15, -3 happiness) and answer 2 to 16 (ending at
                    // 20, +5). Steps 21 to 28 end with no happiness change, and steps 29 to 34 end
                    // with -5.
                    if (posicionindicadortf == 5)
                    {
                        ss.timelorena = System.currentTimeMillis();
                        if (frase == 1)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("Hi Lorena ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 2){g.drawString("Hi Bupi ", 3, 27, 20);}
                        if (frase == 3)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("你好? ", 3, 137, 20);
                            tfboca = 1;
                        }

                        if (frase == 4){g.drawString("很好, 你呢? ", 3, 27, 20);}
                        if (frase == 5)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("我也是", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 6)
                        {
                            tiempofrase = 25;
                            g.setColor(234,234,234);
                            g.fillRect(0,123,176,22);
                            g.setColor(255,0,0);
                            g.drawString("你的家务怎样了? ", 3, 125, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,143,176,22);
                            g.setColor(255,0,0);
                            g.drawString("你有什么计划? ", 3, 145, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,163,176,22);
                            g.setColor(255,0,0);
                            g.drawString("你想去看电影吗?", 3, 165, 20);

                            flechatf.draw(g);

                            if (up == 1){posicionindicadorfrase = posicionindicadorfrase - 1;if (posicionindicadorfrase == 0){posicionindicadorfrase = 3;}}
                            if (down == 1){posicionindicadorfrase = posicionindicadorfrase + 1;if (posicionindicadorfrase == 4){posicionindicadorfrase = 1;}}

                            if (posicionindicadorfrase == 1){flechatf.x = 158;flechatf.y = 130;}
                            if (posicionindicadorfrase == 2){flechatf.x = 158;flechatf.y = 150;}
                            if (posicionindicadorfrase == 3){flechatf.x = 158;flechatf.y = 170;}

                            if (tecla5 == 1)
                            {
                                // Step numbers jump to the start of each branch, and each branch
                                // runs on the timer from there.
                                if (posicionindicadorfrase == 1){frase = 7;}
                                if (posicionindicadorfrase == 2){frase = 21;}
                                if (posicionindicadorfrase == 3){frase = 29;}
                            }
                        }
                        if (frase == 7){g.drawString("完成", 3, 27, 20);}
                        if (frase == 8)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("你是个努力的工作者", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 9){g.drawString("总是那么简单", 3, 27, 20);}
                        if (frase == 10)
                        {
                            tiempofrase = 25;
                            g.setColor(234,234,234);
                            g.fillRect(0,123,176,22);
                            g.setColor(255,0,0);
                            g.drawString("帮帮我", 3, 125, 20);

                            g.setColor(234,234,234);
                            g.fillRect(0,143,176,22);
                            g.setColor(255,0,0);
                            g.drawString("我会和你坐在一起", 3, 145, 20);

                            flechatf.draw(g);

                            // Two answers at step 10, so the cursor wraps between 1 and 2.
                            if (up == 1){posicionindicadorfrase = posicionindicadorfrase - 1;if (posicionindicadorfrase == 0){posicionindicadorfrase = 2;}}
                            if (down == 1){posicionindicadorfrase = posicionindicadorfrase + 1;if (posicionindicadorfrase == 3){posicionindicadorfrase = 1;}}

                            if (posicionindicadorfrase == 1){flechatf.x = 158;flechatf.y = 130;}
                            if (posicionindicadorfrase == 2){flechatf.x = 158;flechatf.y = 150;}

                            if (tecla5 == 1)
                            {
                                if (posicionindicadorfrase == 1){frase = 11;}
                                if (posicionindicadorfrase == 2){frase = 16;}
                            }
                        }
                        if (frase == 11){g.drawString("我今天不行", 3, 27, 20);}
                        if (frase == 12){g.drawString("我们售后谈话", 3, 27, 20);}
                        if (frase == 13){g.drawString("Kisses ", 3, 27, 20);}
                        if (frase == 14)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("kisses, bye ", 3, 137, 20);
                            tfboca = 1;
                        }
                        // Smaller loss of 3 here; intensidadcambio always carries the same amount
                        // as the happiness change, so SSCanvas can show it.
                        if (frase == 15){ss.codigotecla = -7;ss.felicidad = ss.felicidad - 3;ss.ultimocambio = 1; ss.intensidadcambio = -3;}
                        if (frase == 16){g.drawString("呵呵,如此可爱", 3, 27, 20);}
                        if (frase == 17){g.drawString("我们稍后聊天", 3, 27, 20);}
                        if (frase == 18){g.drawString("Kisses ", 3, 27, 20);}
                        if (frase == 19)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("kisses, bye ", 3, 137, 20);
                            tfboca = 1;
                        }
                        // End of the step-16 branch: key code and 5 happiness gained.
                        if (frase == 20){ss.codigotecla = -7;ss.felicidad = ss.felicidad + 5;ss.ultimocambio = 1; ss.intensidadcambio = 5;}

                        if (frase == 21){g.drawString("我不知道", 3, 27, 20);}
                        if (frase == 22)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("我们可以去散步", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 23)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("公园周围", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 24){g.drawString("我会让你知道", 3, 27, 20);}
                        if (frase == 25){g.drawString("当我有空", 3, 27, 20);}
                        if (frase == 26)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("kisses, bye ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 27){g.drawString("亲吻", 3, 27, 20);}
                        // Neutral ending of the step-21 branch: only the key code, with no
                        // happiness change.
                        if (frase == 28){ss.codigotecla = -7;}
                        if (frase == 29){g.drawString("Bupi always doing that ", 3, 27, 20);}
                        if (frase == 30)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("只是那样", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 31)
                        {
                            g.setColor(234,234,234);
                            g.fillRect(0,135,176,22);
                            g.setColor(255,0,0);
                            g.drawString("您这么漂亮  Lorena ", 3, 137, 20);
                            tfboca = 1;
                        }
                        if (frase == 32){g.drawString("我得去, ", 3, 27, 20);}
                        if (frase == 33){g.drawString("我在忙", 3, 27, 20);}
                        // End of the step-29 branch: key code and 5 happiness lost.
                        if (frase == 34){ss.codigotecla = -7;ss.felicidad = ss.felicidad - 5;ss.ultimocambio = 1; ss.intensidadcambio = - 5;}

                    }

                    // aux2 animates only while a player line is on screen. Example: from
                    // tiempobocatf 4, the frame flips on the fifth call here, switching from 1 to
                    // 2 and back, with the image moving between (152,119) and (154,113).
                    if (tfboca > 0)
                    {
                        tiempobocatf = tiempobocatf - 1;
                        if (tiempobocatf < 0)
                        {
                            tiempobocatf = 4;
                            // The frame wraps from 2 back to 1, and the position is set per frame
                            // so each image sits at its own anchor.
                            aux2.frame = aux2.frame + 1; if (aux2.frame > 2){aux2.frame = 1;}
                            if (aux2.frame == 1){aux2.x = 152;aux2.y = 119;}
                            if (aux2.frame == 2){aux2.x = 154;aux2.y = 113;}
                        }
                        aux2.draw(g);
                    }
                    // Step timer: the guard stops it at 0 instead of letting it go negative. It
                    // runs after all drawing, so a step reached by the timer is first drawn on the
                    // next frame.
                    if (tiempofrase > 0){tiempofrase = tiempofrase - 1;}
                    if (tiempofrase == 0)
                    {
                        // Advancing gives the next step 30 frames and clears tfboca, so that step
                        // decides for itself whether aux2 animates.
                        frase = frase + 1;
                        tiempofrase = 30;
                        tfboca = 0;
                    }

                }
	}



	/**
	 * Returns a value from m to n inclusive by drawing repeatedly and rejecting results below m.
	 * nextInt() can be negative and % keeps the sign, so for rand(1,3) the value nextInt() % 4
	 * lies in -3 to 3 and only 1, 2 or 3 is accepted, each about equally often. m must not exceed
	 * n, or no value passes and the loop never ends.
	 */
	public int rand(int m, int n)
	{
		int a;	
	        Random r = new Random();
     	        do
		{
			// The remainder of division by n + 1 is always between -n and n, so n is the largest
			// value that can be returned.
			a = r.nextInt() % (n + 1);
		}
		while (a < m);
		return a;
	}

}
