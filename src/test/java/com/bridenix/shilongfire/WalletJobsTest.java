/*
 * Drives the wallet screens end to end against the stub server: adding points and uploading a
 * payment slip, withdrawing to a saved payout method, the points statement, and saving bank and
 * UPI details. Each test logs in the member with mobile 9876543210 through AppHarness, opens
 * screens with Robolectric, and waits with await or snackbar until the server's answers reach the
 * main looper. Results are checked both on the screen and in StubServer's own records, such as
 * fundRequests, withdrawRequests and the member's fields, which a test may also change directly to
 * set up a case.
 */
package com.bridenix.shilongfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.shilongfire.Teer.GuttiFormTeer;
import com.bridenix.shilongfire.utility.AppConstent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import stubserver.StubServer;

public class WalletJobsTest extends AppHarness {

    @Test
    public void addPointsSendsARequestAndUploadsItsSlip() throws Exception {
        logIn("9876543210");
        AddPointActivity add = open(AddPointActivity.class);
        // Clicking before the server's settings have arrived would validate against limits the
        // screen does not have yet, so the test waits for the 50000 maximum and the UPI id to
        // show.
        await(() -> add.max_amt == 50000 && text(add, R.id.btnUpiID).equals("UPI ID: shilongfire@upi"));
        click(add, R.id.btnnext);
        assertEquals("Please enter your point", snackbar(add));
        type(add, R.id.edtpointNew, "50");
        click(add, R.id.btnnext);
        // Putting snackbar inside await reads each newest snackbar in turn, letting it time out,
        // until the expected message shows; earlier messages are passed over.
        await(() -> snackbar(add).equals("minimum point 100 and Maximum point 50000"));
        type(add, R.id.edtpointNew, "500");
        click(add, R.id.btnnext);
        // A valid amount does not send anything yet; it only opens the second step.
        assertEquals(View.VISIBLE, add.findViewById(R.id.headerTwo).getVisibility());
        click(add, R.id.tvrequestview);
        assertEquals("123456789012", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tvaccountnumber));
        click(add, R.id.btnnext);
        // The second click sends the request. Robolectric has no WhatsApp, so the toast shows the
        // app went on to its WhatsApp step after sending.
        await(() -> server.fundRequests.size() == 1 && "Whatsapp app not installed in your phone".equals(ShadowToast.getTextOfLatestToast()));
        StubServer.Request request = server.fundRequests.get(0);
        assertEquals(500, request.amount);

        click(add, R.id.btnupload);
        Dialog slip = ShadowDialog.getLatestDialog();
        slip.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Please select image", snackbar(add));
        pickSlip(add, slip);
        assertTrue(((ImageView) slip.findViewById(R.id.imgquestion)).getDrawable() != null);
        slip.findViewById(R.id.btnsubmit).performClick();
        await(() -> snackbar(add).equals("Payment slip uploaded successfully"));
        // The image_picker_ prefix is the name the ImagePicker stub gives its cache copy, so the
        // uploaded file is the one picked in pickSlip.
        assertTrue(request.slip.startsWith("image_picker_"));
    }

    /**
     * Taps the slip image to start the picker, fetches slip.png from the stub server's upload
     * folder into a temp file, and hands its file uri back as the picker's result.
     */
    private void pickSlip(AddPointActivity add, Dialog slip) throws Exception {
        slip.findViewById(R.id.imgquestion).performClick();
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File image = File.createTempFile("slip", ".png");
        try (InputStream in = new URL(AppConstent.imgUrl + "slip.png").openStream()) {
            Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    @Test
    public void aSlipGoesToTheLastRequestAndNeedsOne() throws Exception {
        logIn("9876543210");
        AddPointActivity first = open(AddPointActivity.class);
        await(() -> first.max_amt == 50000);
        click(first, R.id.btnupload);
        Dialog slip = ShadowDialog.getLatestDialog();
        pickSlip(first, slip);
        slip.findViewById(R.id.btnsubmit).performClick();
        // A slip cannot be uploaded before any fund request has been sent.
        assertEquals("Please send your request to the admin first", snackbar(first));
        type(first, R.id.edtpointNew, "500");
        // Two clicks are needed: the first opens the second step, the second sends the request.
        click(first, R.id.btnnext);
        click(first, R.id.btnnext);
        await(() -> server.fundRequests.size() == 1);

        // A fresh screen, which sent no request itself, still attaches its slip to the request
        // sent from the first screen.
        AddPointActivity later = open(AddPointActivity.class);
        await(() -> later.max_amt == 50000);
        click(later, R.id.btnupload);
        Dialog laterSlip = ShadowDialog.getLatestDialog();
        pickSlip(later, laterSlip);
        laterSlip.findViewById(R.id.btnsubmit).performClick();
        await(() -> snackbar(later).equals("Payment slip uploaded successfully"));
        assertTrue(server.fundRequests.get(0).slip.startsWith("image_picker_"));
    }

    @Test
    public void withdrawGoesToTheSavedMethodAndIsListed() {
        StubServer.Member member = logIn("9876543210");
        Withdrawpoint none = open(Withdrawpoint.class);
        await(() -> none.findViewById(R.id.tvMsgBankDetails).getVisibility() == View.VISIBLE);
        // Setting Paytm straight on the server's member record and reopening the screen makes the
        // no-payout-method notice go away.
        member.paytm = "9876543210";
        Withdrawpoint screen = open(Withdrawpoint.class);
        await(() -> screen.findViewById(R.id.tvMsgBankDetails).getVisibility() == View.GONE);
        click(screen, R.id.btnsubmit);
        assertEquals("Enter points to withdraw", snackbar(screen));
        type(screen, R.id.edtpoints, "2000");
        click(screen, R.id.btnsubmit);
        // These checks imply a starting balance of 1000: 2000 is refused as too much, and 200
        // leaves 800 both on the screen and on the server.
        await(() -> snackbar(screen).equals("Insufficient balance"));
        type(screen, R.id.edtpoints, "200");
        click(screen, R.id.btnsubmit);
        await(() -> snackbar(screen).equals("Your withdraw request has been sent"));
        assertEquals("800", text(screen, R.id.tvwallet));
        assertEquals(800, member.wallet);

        // The remark is cleared to null, so the history row below is checked for a request that
        // has no remark.
        server.withdrawRequests.get(0).remark = null;
        WithdrawHistory history = open(WithdrawHistory.class);
        await(() -> count(history, R.id.rvtransaction) == 1);
        View item = row(history.findViewById(R.id.rvtransaction), 0);
        assertEquals("200 Points", text(item, R.id.tvamount));
        assertEquals("Pending", text(item, R.id.tvstatus));
        // The payment line joins the method's name with the saved number.
        assertEquals("Paytm: 9876543210", text(item, R.id.tvpayment));
    }

    @Test
    public void theStatementListsEveryDebitAndCreditNewestFirst() {
        logIn("9876543210");
        GuttiFormTeer form = open(GuttiFormTeer.class, new Intent().putExtra("gameid", "1")
                .putExtra("frCloseTime", "03:30 PM").putExtra("srCloseTime", "04:30 PM"));
        ((TextView) row(form.findViewById(R.id.rvGameList), 42).findViewById(R.id.etPoint)).setText("10");
        click(form, R.id.btnSubmit);
        await(() -> snackbar(form).equals("Bid placed successfully"));
        // Declaring 42 as the FR result credits the winning bid, so the statement then holds two
        // entries.
        server.declareResult("1", "FR", "42");
        DepositHistory statement = open(DepositHistory.class);
        await(() -> count(statement, R.id.rvtransaction) == 2);
        RecyclerView list = statement.findViewById(R.id.rvtransaction);
        // The credit from the result comes first and the earlier 10-point debit second, so the
        // list is newest first.
        assertEquals("+ 800 Points", text(row(list, 0), R.id.tvamount));
        assertEquals("- 10 Points", text(row(list, 1), R.id.tvamount));
        assertEquals("Bid on Shillong Teer FR: 42", text(row(list, 1), R.id.tvmsg));
    }

    @Test
    public void bankDetailsAreSavedAndShownAgain() {
        StubServer.Member member = logIn("9876543210");
        BankDetail menu = open(BankDetail.class);
        click(menu, R.id.llBankDetails);
        // The intent the menu started opens PBankDetail, as the tap would.
        PBankDetail bank = open(PBankDetail.class, nextStarted(menu));
        click(bank, R.id.btnnext);
        assertEquals("Enter your account holder name", snackbar(bank));
        type(bank, R.id.edtacholdername, "Demo Member");
        type(bank, R.id.edtnumber, "000111222333");
        type(bank, R.id.edtcode, "SBIN0000001");
        type(bank, R.id.edtbankname, "State Bank");
        type(bank, R.id.edtaddress1, "Police Bazar");
        click(bank, R.id.btnnext);
        await(() -> snackbar(bank).equals("Bank details saved successfully"));
        assertEquals("000111222333", member.acNumber);
        // Opened again without an intent, the screen fills its fields from what the server saved.
        PBankDetail again = open(PBankDetail.class);
        await(() -> text(again, R.id.edtnumber).equals("000111222333"));
        assertEquals("State Bank", text(again, R.id.edtbankname));
    }

    @Test
    public void aUpiNumberIsSavedAndShownAgain() {
        StubServer.Member member = logIn("9876543210");
        BankDetail menu = open(BankDetail.class);
        click(menu, R.id.llGooglePay);
        Intent intent = nextStarted(menu);
        UpiPayment upi = open(UpiPayment.class, intent);
        assertEquals("Google Pay Upi", text(upi, R.id.tvtitle));
        type(upi, R.id.edtphone1, "98765");
        click(upi, R.id.btnnext);
        // Five digits are refused on the device with no request to the server.
        assertEquals("Mobile number must be at least 10 digits", snackbar(upi));
        type(upi, R.id.edtphone1, "9123456789");
        click(upi, R.id.btnnext);
        await(() -> snackbar(upi).equals("UPI details saved successfully"));
        assertEquals("9123456789", member.googlePay);
        // The same intent is reused, so the reopened screen is again for Google Pay and loads the
        // saved number.
        UpiPayment again = open(UpiPayment.class, intent);
        await(() -> text(again, R.id.edtphone1).equals("9123456789"));
    }
}
