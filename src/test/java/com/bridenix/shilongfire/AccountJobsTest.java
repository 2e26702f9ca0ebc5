/*
 * Robolectric tests that drive the account screens end to end against a stub server: login,
 * registration with OTP, password reset, profile editing, adding a mobile number and changing the
 * password. Each test types into views and clicks through the AppHarness helpers, waits with await
 * where the answer comes back asynchronously, and then checks the screen, the stored preferences
 * or the server's member record. Checks made without await show the screen validated the input
 * before sending any request.
 */
package com.bridenix.shilongfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.goodiebag.pinview.Pinview;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

public class AccountJobsTest extends AppHarness {

    @Test
    public void launcherOpensTheLoginScreen() {
        // Restricted to the app's own package so that resolveActivity finds this app's launcher
        // entry and no other.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);
        LoginActivity login = open(LoginActivity.class);
        assertNotNull(login.findViewById(R.id.name));
        assertNotNull(login.findViewById(R.id.password));
        assertNotNull(login.findViewById(R.id.btn_login));
    }

    @Test
    public void logInStoresTheMemberAndOpensHome() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.name, "9876543210");
        type(login, R.id.password, "demo1234");
        click(login, R.id.btn_login);
        // The login answer arrives asynchronously, so the test waits for a started activity before
        // reading it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), nextStarted(login).getComponent().getClassName());
        // The seeded member 9876543210 is expected to be stored with userid "1" and the token the
        // stub server issued.
        assertEquals("1", prefs().getString("userid", null));
        assertEquals(server.member("9876543210").token, prefs().getString("token", null));
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = open(LoginActivity.class);
        // Checked without waiting, so the empty-field message comes from the screen before any
        // request.
        click(login, R.id.btn_login);
        assertEquals("Enter your username", snackbar(login));
        type(login, R.id.name, "9876543210");
        type(login, R.id.password, "wrong");
        click(login, R.id.btn_login);
        await(() -> snackbar(login).equals("Invalid mobile number or password"));
        // A refused login stores no userid.
        assertFalse(prefs().contains("userid"));
    }

    @Test
    public void logInOfABlockedMemberShowsTheServersMessage() {
        // The blocked flag is set on the stub's member before the request, and the server's text
        // is expected in a dialog's tvMsg instead of a snackbar.
        server.member("9876543210").blocked = true;
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.name, "9876543210");
        type(login, R.id.password, "demo1234");
        click(login, R.id.btn_login);
        // Requires a dialog that has tvMsg, not just any latest dialog, so that an earlier dialog
        // without that view does not satisfy the wait.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg) != null);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tvMsg);
        assertEquals("Your account is blocked. Please contact support.", msg.getText().toString());
    }

    @Test
    public void registerSendsAnOtpAndCreatesTheAccount() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tvRegister);
        SignInActivity signIn = open(SignInActivity.class, nextStarted(login));
        type(signIn, R.id.name, "New Member");
        // Five digits fail the local phone check ("Not Valid") before any OTP request is made.
        type(signIn, R.id.phone, "98765");
        type(signIn, R.id.password, "secret1");
        click(signIn, R.id.btn_register);
        assertEquals("Not Valid", snackbar(signIn));
        type(signIn, R.id.phone, "9123456780");
        click(signIn, R.id.btn_register);
        // The code is read from the server's record of sent OTPs, so the test never hardcodes it.
        verifyWith(signIn.getSupportFragmentManager(), otpSentTo("9123456780"));
        await(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), nextStarted(signIn).getComponent().getClassName());
        StubServer.Member member = server.member("9123456780");
        assertEquals("New Member", member.name);
        // The stored userid must equal the id the stub server gave the new member.
        assertEquals(member.id, prefs().getString("userid", null));
    }

    @Test
    public void theOtpDialogWantsItsOtpAndMayBeClosedBeforeAnAnswer() {
        SignInActivity signIn = open(SignInActivity.class);
        ConnectivityManager net = (ConnectivityManager) signIn.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileData = net.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // With the mobile network info removed, the dialog's OTP send sees no connection and shows
        // the network toast.
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        VerifyOTPDialogFragment.newInstance("9123456780", "New Member", "secret1", false)
                .show(signIn.getSupportFragmentManager(), "VerifyOTPDialogFragment");
        await(() -> "Network not connected. Try again...!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileData);
        // No OTP was sent to this dialog, so any code, "1234" here, is refused as not matched.
        DialogFragment unsent = verifyWith(signIn.getSupportFragmentManager(), "1234");
        assertEquals("OTP Not Matched", ShadowToast.getTextOfLatestToast());
        unsent.dismiss();

        type(signIn, R.id.name, "New Member");
        type(signIn, R.id.phone, "9123456780");
        type(signIn, R.id.password, "secret1");
        click(signIn, R.id.btn_register);
        // The dialog is dismissed right after verify is tapped, before the server answers.
        verifyWith(signIn.getSupportFragmentManager(), otpSentTo("9123456780")).dismiss();
        await(() -> server.member("9123456780") != null && !ShadowDialog.getLatestDialog().isShowing());
        // The server still creates the member and the spinner closes, but the screen is not
        // finished.
        assertFalse(signIn.isFinishing());
    }

    /** The OTP the server sent, once its answer has reached the dialog and closed the spinner. */
    private static String otpSentTo(String mobile) {
        await(() -> server.otps.containsKey(mobile) && !ShadowDialog.getLatestDialog().isShowing());
        return server.otps.get(mobile);
    }

    /** Types the code into the OTP dialog and taps verify; answers the dialog. */
    private static DialogFragment verifyWith(FragmentManager screen, String code) {
        // Found by the tag used when the dialog was shown, so every screen must show it as
        // "VerifyOTPDialogFragment".
        DialogFragment verify = (DialogFragment) screen.findFragmentByTag("VerifyOTPDialogFragment");
        ((TextView) verify.requireView().findViewById(R.id.etOtpInput)).setText(code);
        verify.requireView().findViewById(R.id.btnVerify).performClick();
        return verify;
    }

    @Test
    public void registerRefusesATakenMobile() {
        SignInActivity signIn = open(SignInActivity.class);
        type(signIn, R.id.name, "Someone");
        type(signIn, R.id.phone, "9876543210");
        type(signIn, R.id.password, "secret1");
        click(signIn, R.id.btn_register);
        // 9876543210 already belongs to the seeded member, so the server refuses it.
        await(() -> snackbar(signIn).equals("Mobile number already registered"));
    }

    @Test
    public void forgottenPasswordIsResetByOtp() {
        GetOtpActivity getOtp = open(GetOtpActivity.class);
        type(getOtp, R.id.usermobile, "9876543210");
        click(getOtp, R.id.btn_requestpassword);
        await(() -> shadowOf(getOtp).peekNextStartedActivity() != null);
        EnterOtp enterOtp = open(EnterOtp.class, nextStarted(getOtp));
        Pinview pin = enterOtp.findViewById(R.id.otp);
        String first = server.otps.get("9876543210");
        // Chooses a code that cannot match: "2222" if the sent OTP is "1111", otherwise "1111".
        // The mismatch is checked at once on entry.
        pin.setValue(first.equals("1111") ? "2222" : "1111");
        assertEquals("OTP Not Matched", snackbar(enterOtp));
        click(enterOtp, R.id.resent_otp);
        // A resend makes the server issue a new OTP, so the test waits for the stored code to
        // change.
        await(() -> !first.equals(server.otps.get("9876543210")));
        // Waits until the resend link no longer reads "RESEND OTP", which the screen changes after
        // a resend.
        await(() -> !text(enterOtp, R.id.resent_otp).equals("RESEND OTP"));
        // Entering the current code opens the password change screen.
        pin.setValue(server.otps.get("9876543210"));
        ChangePasswordActivity change = open(ChangePasswordActivity.class, nextStarted(enterOtp));
        type(change, R.id.password_new, "fresh123");
        type(change, R.id.con_password_new, "fresh124");
        click(change, R.id.change_password);
        // A differing confirmation is refused locally before any request.
        assertEquals("Confirm Password not matched", snackbar(change));
        type(change, R.id.con_password_new, "fresh123");
        click(change, R.id.change_password);
        await(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), nextStarted(change).getComponent().getClassName());
        // The stub's stored password shows that the reset reached the server.
        assertEquals("fresh123", server.member("9876543210").password);
    }

    @Test
    public void profileShowsAndUpdatesNameAndEmail() {
        logIn("9876543210");
        // Opened with isMobileVerified set, unlike the next test, which leaves the extra out.
        Profile profile = open(Profile.class, new Intent().putExtra("isMobileVerified", true));
        // The fields are filled from the server's answer, so the test waits for the name before
        // checking the rest.
        await(() -> text(profile, R.id.tvname).equals("Demo Member"));
        assertEquals("demo@example.com", text(profile, R.id.edtemail));
        assertEquals("9876543210", text(profile, R.id.edtphone1));
        assertEquals("1000", text(profile, R.id.tvwallet));
        click(profile, R.id.edit);
        type(profile, R.id.edtname, "Demo Renamed");
        type(profile, R.id.edtemail, "bad-email");
        click(profile, R.id.btnnext);
        // The email format is checked locally, with no wait.
        assertEquals("Please enter a valid email address", snackbar(profile));
        type(profile, R.id.edtemail, "renamed@example.com");
        click(profile, R.id.btnnext);
        await(() -> snackbar(profile).equals("Profile updated successfully"));
        assertEquals("Demo Renamed", server.member("9876543210").name);
        assertEquals("renamed@example.com", server.member("9876543210").email);
    }

    @Test
    public void aMissingMobileIsAskedForAndVerifiedByOtp() {
        StubServer.Member member = logIn("9876543210");
        // A mobile of "0" that is not verified makes Profile offer "Add Mobile Number" and open
        // ChangeNumberDialogFragment by itself.
        member.mobile = "0";
        member.mobileVerified = false;
        Profile profile = open(Profile.class);
        await(() -> text(profile, R.id.tvActionText).equals("Add Mobile Number"));
        DialogFragment ask = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("ChangeNumberDialogFragment");
        assertEquals("Mobile Number Required", ((TextView) ask.requireView().findViewById(R.id.tvTitle)).getText().toString());
        ask.dismiss();
        click(profile, R.id.tvActionText);
        // instanceof is also false while the fragment is still absent, so the wait covers both its
        // removal and its return.
        await(() -> profile.getSupportFragmentManager().findFragmentByTag("ChangeNumberDialogFragment") instanceof ChangeNumberDialogFragment);
        DialogFragment change = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("ChangeNumberDialogFragment");
        ((TextView) change.requireView().findViewById(R.id.etMobileNumber)).setText("9000000001");
        change.requireView().findViewById(R.id.btnConfirm).performClick();
        // Changing the number goes through the same OTP dialog and tag, so verifyWith serves here
        // too.
        verifyWith(profile.getSupportFragmentManager(), otpSentTo("9000000001"));
        await(() -> "Mobile Number Changed Successfully".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("9000000001", member.mobile);
        assertTrue(member.mobileVerified);
        // The new number is written both to the server and to the stored mobile preference.
        assertEquals("9000000001", prefs().getString("mobile", null));
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheConfirmation() {
        logIn("9876543210");
        ChangePossword change = open(ChangePossword.class);
        type(change, R.id.password_old, "wrong");
        type(change, R.id.password_new, "newpass1");
        type(change, R.id.con_password_new, "newpass2");
        click(change, R.id.change_password);
        // The confirmation mismatch is caught before the old password is checked on the server.
        assertEquals("Confirm Password not matched", snackbar(change));
        type(change, R.id.con_password_new, "newpass1");
        click(change, R.id.change_password);
        await(() -> snackbar(change).equals("Old password is incorrect"));
        type(change, R.id.password_old, "demo1234");
        click(change, R.id.change_password);
        await(() -> snackbar(change).equals("Password changed successfully"));

        // Logging in afterwards proves the server now refuses the old password and accepts only
        // the new one.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.name, "9876543210");
        type(login, R.id.password, "demo1234");
        click(login, R.id.btn_login);
        await(() -> snackbar(login).equals("Invalid mobile number or password"));
        type(login, R.id.password, "newpass1");
        click(login, R.id.btn_login);
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(Home.class.getName(), nextStarted(login).getComponent().getClassName());
    }
}
