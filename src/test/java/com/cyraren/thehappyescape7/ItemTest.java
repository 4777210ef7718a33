/*
 * Checks the inventory slots and the item detail frame. Each case presets item fields on Global
 * before play() builds the screen, so the slots start filled. A tap on a slot selects it, and a
 * second tap on the selected slot opens its detail. With a detail open, selecting another slot and
 * tapping about_item applies that item to the open one. Assertions read Global fields and the
 * drawable resource ids behind slots and the detail image.
 */
package com.cyraren.thehappyescape7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import org.junit.Test;

/** The inventory's two-tap rule and the combining and turning rules of the item details. */
public class ItemTest extends GameTestBase {

    /** Opens an item's detail frame as the player does: two taps on its slot. */
    void open(int slot) {
        // The first tap selects the slot and the second, on the now-selected slot, opens its
        // frame.
        taps(slot, slot);
    }

    @Test
    public void slotSelectsThenOpensItsFrameAndCloseDropsTheSelection() {
        global.item1 = 1;
        global.item2 = 1;
        play();
        tap(R.id.item1);
        assertEquals(1, global.selected);
        assertEquals(R.drawable.c_item_selected, background(R.id.item1));
        tap(R.id.item2);
        assertEquals(2, global.selected);
        assertEquals(R.drawable.c_item_base, background(R.id.item1));
        assertEquals(R.drawable.c_item_selected, background(R.id.item2));
        // item5 is given no value in this case, and tapping its slot changes neither the selection
        // nor the frame.
        tap(R.id.item5);
        assertEquals(2, global.selected);
        assertNull(frame());

        tap(R.id.item2);
        assertEquals("about2", frame());
        // Closing the frame also resets selected to 0 and returns the slot to its base background.
        tap(R.id.about_x);
        assertNull(frame());
        assertEquals(0, global.selected);
        assertEquals(R.drawable.c_item_base, background(R.id.item2));
    }

    @Test
    public void chalkTakesTheWaterOfBothBucketsWithAHintBetween() {
        global.item1 = 1;
        global.item3 = 1;
        global.item4 = 1;
        play();
        open(R.id.item1);
        assertEquals(R.drawable.item1_1, background(R.id.about_item));
        // Selecting item3 and tapping the open detail combines them: item1 goes from 1 to 2, item3
        // becomes -1, and its slot drops to the base image.
        tap(R.id.item3);
        tap(R.id.about_item);
        assertEquals(2, global.item1);
        assertEquals(-1, global.item3);
        assertEquals(R.drawable.l_item1_2, slot(R.id.item1));
        assertEquals(R.drawable.c_item_base, slot(R.id.item3));
        assertEquals(R.drawable.item1_2, background(R.id.about_item));

        // A bare tap at state 2 only shows hint ms_1, which is gone after 1000 ms of idle.
        tap(R.id.about_item);
        assertEquals(game.getString(R.string.ms_1), hint());
        idle(1000);
        assertNull(hint());

        tap(R.id.item4);
        tap(R.id.about_item);
        assertEquals(3, global.item1);
        assertEquals(-1, global.item4);
        assertEquals(R.drawable.l_item1_3, slot(R.id.item1));
    }

    @Test
    public void valveTurnsRoundFourStepsAndStartsAtOneOnEachOpening() {
        global.item5 = 3;
        play();
        open(R.id.item5);
        // Opening resets item5 from 3 to 1. Four taps then show images 2, 3, 4 and 1, ending back
        // at state 1.
        assertEquals(1, global.item5);
        int[] turns = {R.drawable.item5_2, R.drawable.item5_3, R.drawable.item5_4, R.drawable.item5_1};
        for (int image : turns) {
            tap(R.id.about_item);
            assertEquals(image, background(R.id.about_item));
        }
        assertEquals(1, global.item5);
    }

    @Test
    public void chainFillsTheBucketWhenItIsEmpty() {
        global.item10 = 1;
        global.item14 = 1;
        play();
        open(R.id.item10);
        // With nothing selected, a tap leaves item10 at 1; only item14 selected moves it to 2.
        tap(R.id.about_item);
        assertEquals(1, global.item10);
        tap(R.id.item14);
        tap(R.id.about_item);
        assertEquals(2, global.item10);
        assertEquals(1, global.s5lock);
        // A bare tap at state 2 gives item3 at state 1 and switches the frame to about3.
        tap(R.id.about_item);
        assertEquals(1, global.item3);
        assertEquals(R.drawable.l_item3_1, slot(R.id.item3));
        assertEquals("about3", frame());
    }

    @Test
    public void chainOnAFullBucketDrainsAndHandsAHookWithItsCount() {
        // From state 5 the first tap goes to 3, not 6, then a tap goes to 4. The third tap gives a
        // hook and sets the count text to 1.
        global.item10 = 5;
        global.item3 = 1;
        global.s5lock = 1;
        play();
        open(R.id.item10);
        tap(R.id.about_item);
        assertEquals(3, global.item10);
        tap(R.id.about_item);
        assertEquals(4, global.item10);
        assertEquals(R.drawable.item10_4, background(R.id.about_item));
        tap(R.id.about_item);
        assertEquals(1, global.item16);
        assertEquals(1, global.hc);
        assertEquals(1, global.hc4);
        assertEquals(R.drawable.l_item16_1, slot(R.id.item16));
        assertEquals("about16", frame());
        assertEquals("1", ((TextView) game.findViewById(R.id.hc)).getText().toString());
    }

    @Test
    public void item9PriesThePlateOffTheHole() {
        global.item11 = 1;
        global.item9 = 1;
        play();
        open(R.id.item11);
        tap(R.id.about_item);
        assertEquals(1, global.item11);
        tap(R.id.item9);
        tap(R.id.about_item);
        assertEquals(2, global.item11);
        assertEquals(1, global.item12);
        assertEquals(R.drawable.l_item11_2, slot(R.id.item11));
        assertEquals(R.drawable.l_item12_1, slot(R.id.item12));
        assertEquals("about12", frame());
    }

    @Test
    public void dartStepsThroughItsStatesAndItsHintClosesWithTheFrame() {
        global.item12 = 1;
        global.item7 = 1;
        global.item1 = 3;
        play();
        open(R.id.item12);
        // A bare tap moves item12 from 1 to 2, and item7 moves it to 3. item1 at state 3 then
        // jumps it to 5, skipping 4, and spends item1 to -1.
        tap(R.id.about_item);
        assertEquals(2, global.item12);
        tap(R.id.item7);
        tap(R.id.about_item);
        assertEquals(3, global.item12);
        tap(R.id.item1);
        tap(R.id.about_item);
        assertEquals(5, global.item12);
        assertEquals(-1, global.item1);
        assertEquals(R.drawable.l_item12_5, slot(R.id.item12));
        assertEquals(R.drawable.c_item_base, slot(R.id.item1));

        // At state 5 a bare tap shows ms_5. Closing the frame removes the hint and resets msdisp
        // to 0.
        tap(R.id.about_item);
        assertEquals(game.getString(R.string.ms_5), hint());
        tap(R.id.about_x);
        assertNull(hint());
        assertEquals(0, global.msdisp);
    }

    @Test
    public void emptyHookShowsNoCountButAHint() {
        global.item16 = 2;
        play();
        open(R.id.item16);
        // With item16 at 2 the count view is hidden, and a tap shows hint ms_4 instead.
        assertEquals(false, shown(R.id.hc));
        tap(R.id.about_item);
        assertEquals(game.getString(R.string.ms_4), hint());
    }
}
