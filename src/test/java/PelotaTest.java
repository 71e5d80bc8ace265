/*
 * Starts the ball game and checks that the key opposite to the tilt brings pelotaframe back to 1.
 * It then checks that once the ball falls the game scores tiempopelotaaguanta and exits on its
 * own.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class PelotaTest {

	@Test
	public void lapelotasesujetaconsuteclayalcaerpuntuaysalesola() {
		final SSCanvas s = Juego.alDormitorio();
		Juego.hacer(() -> { s.siguientejuego = 1; s.felicidad = 60; });
		Juego.usar(85);
		assertEquals("la pelota", 3, s.subactividad);
		final clasepelota p = s.miclasepelota;

		Juego.esperar("que se incline", () -> p.pelotaframe != 1);
		// Frame 2 is answered with IZQUIERDA, any other tilt with DERECHA.
		Juego.pulsar(p.pelotaframe == 2 ? Juego.IZQUIERDA : Juego.DERECHA);
		assertEquals("sujeta", 1, p.pelotaframe);
		assertTrue(p.tiempopelota2 > 30);

		// 520 falls in the 450 to 599 band, which adds 5 to felicidad: 60 to 65.
		Juego.hacer(() -> p.tiempopelotaaguanta = 520);
		Juego.esperar("que se caiga", () -> p.pelotaframe == 4);
		Juego.esperar("que salga sola", () -> s.subactividad == 0);
		assertEquals(2, s.siguientejuego);
		assertEquals(100, s.jugar);
		assertEquals("de 450 a 599", 65, s.felicidad);
	}
}
