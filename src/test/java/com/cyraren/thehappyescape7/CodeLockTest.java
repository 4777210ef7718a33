/*
 * Drives each code lock from play()'s starting room as a player would. It first enters a near-miss
 * code and checks the scene stays shut, then enters the right code and checks the open scene and
 * the Global field it sets. Keypads are pressed through code() and dials through turn(). Each ends
 * with idle(), so the main looper has run the game's delayed posts before the assertions read the
 * stage. replay() handles the lit-panel puzzle, which is only credited with an item selected.
 */
package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Each code lock opens on its right code and stays shut on a wrong one. */
public class CodeLockTest extends GameTestBase {
    /**
     * KEY[d] is the view for digit d, so c - '0' indexes it directly; for "214" code() taps cp2,
     * cp1 and cp4 in that order.
     */
    static final int[] KEY = {0, R.id.cp1, R.id.cp2, R.id.cp3, R.id.cp4, R.id.cp5, R.id.cp6, R.id.cp7, R.id.cp8, R.id.cp9};

    /** Presses keypad keys by their digit, one after another as a player would. */
    void code(String digits) {
        for (char c : digits.toCharArray()) {
            tap(KEY[c - '0']);
            // idle advances the main looper clock, so anything the game posted with a delay up to
            // that point has run before the next key or the caller's assertion.
            idle(300);
        }
        idle(400);
    }

    /** Turns each of cp1, cp2, cp3 the given number of times. */
    void turn(int a, int b, int c) {
        for (int i = 0; i < a; i++) tap(R.id.cp1);
        for (int i = 0; i < b; i++) tap(R.id.cp2);
        for (int i = 0; i < c; i++) tap(R.id.cp3);
        idle(700);
    }

    @Test
    public void closetKeypad241433() {
        play();
        tap(R.id.cp6);
        code("214433");
        // The wrong code is the right one with its second and third digits swapped, so only the
        // order of presses separates shut from open.
        assertScene("r2kgcl");
        code("241433");
        assertScene("r2kgop");
        assertEquals(1, global.kg);
    }

    @Test
    public void tableLock23413() {
        play();
        taps(R.id.cp7, R.id.cp2, R.id.cp2);
        assertScene("r2taops6cl");
        code("23433");
        assertScene("r2taops6cl");
        code("23413");
        assertScene("r2taops6op");
        assertEquals(1, global.s6);
    }

    @Test
    public void shelfKeypad214753698() {
        play();
        taps(R.id.right, R.id.cp3, R.id.cp2);
        code("21475368");
        assertScene("r4wls8");
        code("214753698");
        assertScene("r4wls8op");
        assertEquals(1, global.s8);
    }

    @Test
    public void shelfDials423() {
        play();
        taps(R.id.right, R.id.cp3, R.id.cp3, R.id.cp1);
        assertScene("r4wls4upop");
        // Taps on each dial add up across calls. After this turn the counts are 3, 1, 1, and the
        // scene stays shut.
        turn(3, 1, 1);
        assertScene("r4wls4upop");
        // One more tap on cp3 makes the totals 3, 1, 2, the only difference from the shut case
        // above.
        turn(0, 0, 1);
        assertScene("r4wls4op");
        assertEquals(1, global.s4);
    }

    @Test
    public void tableKeypad214431() {
        play();
        taps(R.id.right, R.id.cp4, R.id.cp1);
        code("21441");
        assertScene("r4tas3cl");
        code("214431");
        assertScene("r4tas3op");
        assertEquals(1, global.s3);
    }

    @Test
    public void tableDials236HandOverItem1() {
        play();
        taps(R.id.right, R.id.cp4, R.id.cp2, R.id.cp2);
        assertScene("r4tas1tate");
        tap(R.id.cp1);
        // After these taps the totals are 2, 3, 5 and the scene is unchanged; the extra cp3 tap
        // below makes them 2, 3, 6.
        turn(2, 3, 5);
        assertScene("r4tas1tateup");
        turn(0, 0, 1);
        assertScene("r4tas1tate");
        assertEquals(-2, global.item1);
        tap(R.id.cp1);
        assertEquals(1, global.item1);
        assertEquals(R.drawable.l_item1_1, slot(R.id.item1));
        assertEquals("about1", frame());
    }

    @Test
    public void tableDials384() {
        play();
        taps(R.id.right, R.id.cp4, R.id.cp4);
        // Here the dials do not act alone: cp4 is tapped after turning, with 300 ms idle, before
        // the scene is checked. Totals of 3, 8, 3 stay shut and 3, 8, 4 open.
        turn(3, 8, 3);
        tap(R.id.cp4);
        idle(300);
        assertScene("r4tas7cl");
        turn(0, 0, 1);
        tap(R.id.cp4);
        idle(300);
        assertScene("r4tas7op");
        assertEquals(1, global.s7);
    }

    /** Taps each lit panel of the replay at its time; the panels light in the order 2,4,1,4,3,3. */
    void replay() {
        // cp1 starts the replay scene and its hint. Each panel is then tapped 1500 ms apart, in
        // time with the lit order, and the still scene is back at the end.
        tap(R.id.cp1);
        assertScene("r4wls2mv");
        assertEquals(game.getString(R.string.ms_7), hint());
        idle(800);
        for (int panel : new int[] {2, 4, 1, 4, 3, 3}) {
            tap(KEY[panel]);
            idle(1500);
        }
        assertScene("r4wls2");
    }

    @Test
    public void panelReplay241433WithItem1OrItem12Selected() {
        // item12 is preset so its slot can be selected later. The first replay runs with nothing
        // selected and leaves s2 at 0.
        global.item2 = -1;
        global.item12 = 4;
        play();
        taps(R.id.right, R.id.cp3, R.id.cp4);
        replay();
        assertEquals(0, global.s2);

        // The same replay with item12 selected sets s2 to 1 and leaves cp2 visible.
        tap(R.id.item12);
        replay();
        assertEquals(1, global.s2);
        assertEquals(true, shown(R.id.cp2));
    }
}
