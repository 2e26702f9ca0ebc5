/*
 * Places bids through the Teer play forms and checks the wallet, result payouts and history
 * screens against the stub backend. tile walks the same path as a member: log in, Home, first
 * game's card, Dashboard and a menu tile, then it answers the intent the tile started. The test
 * opens that intent as the form. points types into a row bound fresh by row(), and the totals read
 * afterwards show that the form picks up those edits. Payouts are checked through
 * server.declareResult, which credits the member's wallet on the server.
 */
package com.bridenix.shilongfire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Teer.GuttiFormTeer;
import com.bridenix.shilongfire.Teer.HousingEndingFormTeer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class PlayJobsTest extends AppHarness {

    /** Home, then the first game's card, then the given tile of its menu. */
    private Intent tile(int tileId) {
        logIn("9876543210");
        Home home = open(Home.class);
        await(() -> count(home, R.id.rvfundhistory) == 3);
        row(home.findViewById(R.id.rvfundhistory), 0).findViewById(R.id.card).performClick();
        Dashboard dashboard = open(Dashboard.class, nextStarted(home));
        click(dashboard, tileId);
        return nextStarted(dashboard);
    }

    /** Taps the date field, sets its picker to the day and confirms. */
    private void pick(android.app.Activity screen, int field, Calendar day) {
        click(screen, field);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.datePicker1)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The custom picker dialog applies the date only when its own button is tapped.
        picker.findViewById(R.id.btndatepicker).performClick();
    }

    private void points(Object screen, int listId, int position, String points) {
        RecyclerView list = ((android.app.Activity) screen).findViewById(listId);
        ((TextView) row(list, position).findViewById(R.id.etPoint)).setText(points);
    }

    @Test
    public void numberBidsDebitTheWalletAndAreListed() {
        GuttiFormTeer form = open(GuttiFormTeer.class, tile(R.id.layoutPlayGuti));
        assertEquals("1000", text(form, R.id.tvwallet));
        // At noon the first round is still open, so the form bids on FR.
        assertEquals("Bidding on FR", text(form, R.id.tvSrFrType));
        points(form, R.id.rvGameList, 1, "10");
        points(form, R.id.rvGameList, 5, "25");
        // Row 1 with 10 and row 5 with 25 give a total of 10 + 25 = 35.
        assertEquals("Total: 35 Points", text(form, R.id.tvTotalAmt));
        click(form, R.id.btnSubmit);
        await(() -> snackbar(form).equals("Bid placed successfully"));
        // The screen and the server both show 1000 − 35 = 965.
        assertEquals("965", text(form, R.id.tvwallet));
        assertEquals(965, server.member("9876543210").wallet);
        // A successful bid clears the entered points, so the total goes back to 0.
        assertEquals("Total: 0 Points", text(form, R.id.tvTotalAmt));

        BithistoryStar history = open(BithistoryStar.class, new Intent().putExtra("screen", "1").putExtra("title", "Bid History"));
        await(() -> count(history, R.id.rvfundhistory) == 2);
        RecyclerView list = history.findViewById(R.id.rvfundhistory);
        // The newest bid comes first: row 0 is number 05 with 25 points, and row 1 is 01.
        assertEquals("Guti: 05", text(row(list, 0), R.id.tvdigit));
        assertEquals("25 Points", text(row(list, 0), R.id.tvamount));
        assertEquals("Guti: 01", text(row(list, 1), R.id.tvdigit));
        assertEquals("Shillong Teer\n(First Round)", text(row(list, 1), R.id.tvnumber));
    }

    @Test
    public void aBidWithoutPointsOrPastTheBalanceIsRefused() {
        GuttiFormTeer form = open(GuttiFormTeer.class, tile(R.id.layoutPlayGuti));
        click(form, R.id.btnSubmit);
        // Submitting with no points is refused before any request is made.
        assertEquals("Please enter points", snackbar(form));
        // 1001 points is one more than the balance of 1000, and the server's wallet must stay
        // untouched.
        points(form, R.id.rvGameList, 7, "1001");
        click(form, R.id.btnSubmit);
        await(() -> snackbar(form).equals("Insufficient balance"));
        assertEquals(1000, server.member("9876543210").wallet);
    }

    @Test
    public void aClosedRoundIsNotOffered() {
        // With the first round closing at 09:00 AM and the clock at noon, only the second round is
        // offered.
        Intent intent = tile(R.id.layoutPlayGuti).putExtra("frCloseTime", "09:00 AM");
        GuttiFormTeer form = open(GuttiFormTeer.class, intent);
        assertEquals("Bidding on SR", text(form, R.id.tvSrFrType));
        assertEquals("FR\nClosed", text(form, R.id.tvFRtime));
    }

    @Test
    public void houseAndEndingBidsKeepTenPointsOrMore() {
        HousingEndingFormTeer form = open(HousingEndingFormTeer.class, tile(R.id.layoutHousingAndEnding));
        points(form, R.id.rvGameList, 4, "5");
        // Five points is below the ten-point minimum, so the entry is not counted and the total
        // stays 0.
        assertEquals("Total: 0 Points", text(form, R.id.tvTotalAmt));
        points(form, R.id.rvGameList, 4, "20");
        points(form, R.id.rvEnding, 2, "15");
        // House 4 with 20 and ending row 2 with 15 give 20 + 15 = 35.
        assertEquals("Total: 35 Points", text(form, R.id.tvTotalAmt));
        points(form, R.id.rvGameList, 5, "40");
        points(form, R.id.rvGameList, 5, "");
        // Clearing an entry takes it off again, so 40 followed by an empty string leaves the total
        // at 35.
        assertEquals("Total: 35 Points", text(form, R.id.tvTotalAmt));
        RecyclerView chosen = form.findViewById(R.id.rvPoints);
        // The summary list holds one entry for each counted bid: house 4 and the ending bid.
        assertEquals(2, chosen.getAdapter().getItemCount());
        assertEquals("House 4", text(row(chosen, 0), R.id.tvKey));
        assertEquals("15", text(row(chosen, 1), R.id.tvValue));
        click(form, R.id.btnSubmit);
        await(() -> snackbar(form).equals("Bid placed successfully"));
        assertEquals("965", text(form, R.id.tvwallet));
        assertEquals(0, chosen.getAdapter().getItemCount());
        server.declareResult("1", "FR", "47");
        // With FR 47, the expected wallet is 965 + 20 × 9 = 1145, which is the 20-point house bid
        // paid at nine times.
        assertEquals(965 + 20 * 9, server.member("9876543210").wallet);
    }

    @Test
    public void theResultPaysTheWinAndShowsInResultsAndHistories() {
        GuttiFormTeer form = open(GuttiFormTeer.class, tile(R.id.layoutPlayGuti));
        points(form, R.id.rvGameList, 42, "10");
        // Two 10-point bids on 42 and 24 leave 1000 − 20 = 980.
        points(form, R.id.rvGameList, 24, "10");
        click(form, R.id.btnSubmit);
        await(() -> snackbar(form).equals("Bid placed successfully"));
        server.declareResult("1", "FR", "42");

        Winhistorystar wins = open(Winhistorystar.class, new Intent().putExtra("screen", "1"));
        await(() -> count(wins, R.id.rvfundhistory) == 1);
        View win = row(wins.findViewById(R.id.rvfundhistory), 0);
        assertEquals("800 Points", text(win, R.id.tvamount));
        assertEquals("Won on Shillong Teer FR 42 (Number 42)", text(win, R.id.tvnumber));
        // Only 42 wins, at the 1 - 80 rate: 10 × 80 = 800, and 980 + 800 = 1780.
        assertEquals(1780, server.member("9876543210").wallet);

        // Screen "2" lists only the winning bids, so just Guti 42 shows.
        BithistoryStar winningBids = open(BithistoryStar.class, new Intent().putExtra("screen", "2"));
        await(() -> count(winningBids, R.id.rvfundhistory) == 1);
        assertEquals("Guti: 42", text(row(winningBids.findViewById(R.id.rvfundhistory), 0), R.id.tvdigit));

        ResultHistory results = open(ResultHistory.class, new Intent().putExtra("gameid", "1").putExtra("title", "Shillong Teer"));
        await(() -> count(results, R.id.rvResults) == 3);
        // Today's row carries the new FR 42 and no SR yet; the row below holds the data's earlier
        // SR of 63.
        View today = row(results.findViewById(R.id.rvResults), 0);
        assertEquals("42", text(today, R.id.tvFR));
        assertEquals("XX", text(today, R.id.tvSR));
        assertEquals("63", text(row(results.findViewById(R.id.rvResults), 1), R.id.tvSR));
    }

    @Test
    public void historiesListOnlyTheChosenDates() {
        GuttiFormTeer form = open(GuttiFormTeer.class, tile(R.id.layoutPlayGuti));
        points(form, R.id.rvGameList, 3, "10");
        click(form, R.id.btnSubmit);
        await(() -> snackbar(form).equals("Bid placed successfully"));
        AllBidHistoryActivity all = open(AllBidHistoryActivity.class);
        click(all, R.id.cvWiningHistory);
        Winhistorystar wins = open(Winhistorystar.class, nextStarted(all));
        // Opened from the all-history screen, the winnings list hides its bottom bar.
        assertEquals(View.GONE, wins.findViewById(R.id.customBottomNav).getVisibility());
        // No win has been declared, so the empty-state text shows.
        await(() -> wins.findViewById(R.id.tvdata).getVisibility() == View.VISIBLE);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pick(wins, R.id.edtdob, yesterday);
        click(wins, R.id.edtdob1);
        // Picking the from date leaves the to-date picker starting on today.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_MONTH),
                ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.datePicker1)).getDayOfMonth());

        click(all, R.id.cvBidHistory);
        BithistoryStar history = open(BithistoryStar.class, nextStarted(all));
        await(() -> count(history, R.id.rvfundhistory) == 1);
        RecyclerView list = history.findViewById(R.id.rvfundhistory);
        // The search is tapped and the looper idled while the server's lock is held; at that point
        // the laid-out rows still match the adapter's count.
        synchronized (server) {
            click(history, R.id.btnnext);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        }
        await(() -> count(history, R.id.rvfundhistory) == 1);

        pick(history, R.id.edtdob, yesterday);
        pick(history, R.id.edtdob1, yesterday);
        // The field shows year-month-day without zero padding, so the 2nd of March would end in
        // "-3-2".
        assertEquals(yesterday.get(Calendar.YEAR) + "-" + (yesterday.get(Calendar.MONTH) + 1) + "-"
                + yesterday.get(Calendar.DAY_OF_MONTH), text(history, R.id.edtdob1));
        click(history, R.id.btnnext);
        await(() -> history.findViewById(R.id.tvdata).getVisibility() == View.VISIBLE);
        // The only bid was placed today, so a search on yesterday alone lists nothing.
        assertEquals(0, list.getChildCount());
    }
}
