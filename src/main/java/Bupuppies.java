/*
 * Starts the game in two stages: startApp shows a start canvas and launches a thread that waits
 * until that canvas's conta field turns nonzero. That thread then builds SSCanvas, starts it on
 * its own thread and makes it current. A later startApp just shows the existing SSCanvas again.
 * destroyApp writes the canvas's state into the record store named datos, and PeticionSalir
 * reaches that same save path.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;


public class Bupuppies extends MIDlet implements CommandListener, Runnable
	
{


   
	public  Display display;

	public  SSCanvas screen;

	RecordStore rs = null;

	static final String BD = "datos";
	
	
	
	/**
	 * Volatile so that the value written by the loading thread in run is seen by other threads.
	 */
	public volatile int toma = -1;	//pantalla de inicio: -1 fondo, 0 cargando, otro valor fin
	BupuppiesInicioCanvas inicio;
	public Bupuppies(){
		display = Display.getDisplay(this);
	}

	public  void startApp() throws MIDletStateChangeException{
		// A null screen means the game has not been built yet; once it exists, resuming after a
		// pause only redisplays it.
		if (screen == null) {
		inicio = new BupuppiesInicioCanvas(this);
		display.setCurrent(inicio);
		new Thread(this).start();	//el juego se crea fuera del hilo que llama a startApp
		} else
		display.setCurrent(screen);
	}

	public void run() {
		// Polls every 50 ms, so the game is created only after the start canvas sets conta.
		while (inicio.conta == 0) {
			try { Thread.sleep(50); } catch (InterruptedException e) { }
		}
		screen = new SSCanvas();
		Thread t=new Thread(screen);
		// The back reference is set before the thread starts, so the canvas's run can use it from
		// its first step.
		screen.midlet=this;
		t.start();
		toma = 1;
		display.setCurrent(screen);
	}

	public void pauseApp(){
	}

	/**
	 * If screen is still null, the first write throws, the inner catch prints it and nothing is
	 * saved, but the store is still closed.
	 */
	public  void destroyApp(boolean unconditional){

		
		

		
		  try {
				   rs = RecordStore.openRecordStore(BD, true);
               try {
            	ByteArrayOutputStream baos = new ByteArrayOutputStream (1000);
            	// The record layout is the write order below: 21 ints, then recor[1] to recor[8],
            	// then 12 longs, 212 bytes in all; anything reading it must take the fields in
            	// this same order.
            	DataOutputStream dos=new DataOutputStream(baos);
            	
             //Guardo la Configuracion
            	
            	
            	dos.writeInt(screen.actividad); 
            	dos.writeInt(screen.subactividad); 
            	dos.writeInt(screen.xvieja); 
    			 dos.writeInt(screen.felicidad);
    			 dos.writeInt(screen.salud);
    			 dos.writeInt(screen.personalidad);
    			 dos.writeInt(screen.sueno);
    			 dos.writeInt(screen.jugar);
    			 dos.writeInt(screen.estudiar);
    			 dos.writeInt(screen.ducha);
    			 dos.writeInt(screen.dientes);
    			 dos.writeInt(screen.caca);
    			 dos.writeInt(screen.hambre);
    			 dos.writeInt(screen.edad);
    			 dos.writeInt(screen.ultimocambio);
    			 dos.writeInt(screen.siguientejuego);
    			 dos.writeInt(screen.siguienteestudiar);
    			 dos.writeInt(screen.ultimacomida);
    			 dos.writeInt(screen.ultimacomida2);
    			 dos.writeInt(screen.numserielengua);
    			 dos.writeInt(screen.nuevonacimiento);

    			 // Index 0 of recor is not saved; only slots 1 to 8 are written.
    			 for (int i =1; i <= 8; i++) {
    			dos.writeInt(screen.recor[i]);
    			}
                   
                   
            dos.writeLong(screen.timeducha);
    	dos.writeLong(screen.timedientes);
    	dos.writeLong(screen.timecaca);
    	dos.writeLong(screen.timesueno);
    	dos.writeLong(screen.timejugar);
    	dos.writeLong(screen.timeestudiar);
    	
    	dos.writeLong(screen.timecomer);
    	dos.writeLong(screen.timedurmiendo);
    	dos.writeLong(screen.timetv);
    	dos.writeLong(screen.timecomic);
    	dos.writeLong(screen.timenovela);
    	dos.writeLong(screen.timeedad);
    
    	dos.flush();
            byte[] recData = baos.toByteArray();
            // setRecord targets ID 1, the ID given to the first record added to a new store.
            if (rs.getNumRecords() > 0) rs.setRecord(1, recData, 0, recData.length);	//la partida guardada se cambia, no se borra antes
            else rs.addRecord( recData, 0, recData.length );
            baos.close();
            dos.close();
           }
           catch(Exception e)
           { System.out.println(e); }
	         // Closed outside the inner try so that a failed write still releases the store.
	         rs.closeRecordStore();
	   }catch(RecordStoreException e){
		   System.out.println(e);
	   }
	   
		try {
		 // Clears the current screen before notifyDestroyed; any error in these two calls is
		 // ignored.
		 Display.getDisplay(this).setCurrent(null);
		 notifyDestroyed();
		 }	 catch(Exception e) {
			
		 }
		
	} 

  
public void commandAction(Command c, Displayable s){
}




public void PeticionSalir()
 	{
 		
     // Exit path for the game: the state is saved inside destroyApp.
     destroyApp(false);
 	notifyDestroyed();
 		
 	}
	
}
