/*
 * Drives three account screens through Robolectric against the service from JobSteps, checking
 * both what the user sees and what the service stored. The form tests check validation one refusal
 * at a time: they fill fields so that exactly the next check fails, tap, and expect that check's
 * toast. Network failure is forced by pointing the mycity.api.url system property at a bad
 * address, then setting it back.
 */
package in.co.telmebex.mycity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import in.co.telmebex.mycity.activities.ActivityCustomerRegister;
import in.co.telmebex.mycity.activities.ActivityEmployeeLogin;
import in.co.telmebex.mycity.activities.ActivityUserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My profile, register a business, the employee page. */
public class AccountTest extends JobSteps {

    @Test
    public void profileShowsTheUserRefusesBadFieldsInOrderAndSavesTheChange() throws Exception {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_profile);
        ActivityUserProfile profile = next(home, ActivityUserProfile.class);
        waitForText(profile, "asha@example.com");
        assertTrue(texts(profile).contains("Asha Rao\n9876543210\nasha@example.com\n"));
        View save = profile.findViewById(R.id.btn_save);

        // A short name, a five-digit number and an email without a domain each fail their own
        // check.
        fill(profile, new int[]{R.id.etxtuserName, R.id.etxtuserContactNumber, R.id.etxtEmail}, "As", "98765", "asha@");
        tapForToast(save, "Please Enter Name");
        fill(profile, new int[]{R.id.etxtuserName}, "Asha R. Rao");
        tapForToast(save, "Please Enter valid Contact number");
        fill(profile, new int[]{R.id.etxtuserContactNumber}, "9123456780");
        tapForToast(save, "Please Enter Valid Email ID");
        // No update request reached the service while any field was refused.
        assertFalse(service.calls().toString().contains("update_user_info"));

        fill(profile, new int[]{R.id.etxtEmail}, "asha.rao@example.com");
        tapForToast(save, "Profile updated successfully.");
        assertTrue(profile.isFinishing());
        // The stored request carries user id 1 and the edited fields, in this key order.
        assertEquals("{\"user_id\":\"1\",\"name\":\"Asha R. Rao\",\"contact_no\":\"9123456780\",\"email\":\"asha.rao@example.com\"}",
                service.users().get(0).toString());
    }

    @Test
    public void businessFormTakesCityAndReferenceRefusesGapsInOrderAndIsStored() throws Exception {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_register_business);
        ActivityCustomerRegister register = next(home, ActivityCustomerRegister.class);
        final Spinner cities = register.findViewById(R.id.selectcityspinner);
        // The spinner fills only once the city list answers, with three cities.
        waitUntil(() -> cities.getCount() == 3);
        // Index 1 is Pune, which becomes cityId 2 in the stored request; index 3 of the reference
        // spinner is Pamphlet.
        cities.setSelection(1);
        ((Spinner) register.findViewById(R.id.spinner_reference)).setSelection(3);
        waitUntil(() -> "Pune".equals(register.currentCity) && "Pamphlet".equals(register.reference));
        assertEquals("Nagpur\nPune\nAmravati", cities.getItemAtPosition(0) + "\n" + cities.getSelectedItem() + "\n" + cities.getItemAtPosition(2));
        int[] firm = new int[2];
        View firmName = register.findViewById(R.id.input_firmName);
        // At the form's top: when the city list comes after the first layout, Robolectric's window
        // (not in touch mode) gives the city spinner focus, which scrolls the form to it.
        ((View) firmName.getParent().getParent()).scrollTo(0, 0);
        firmName.getLocationInWindow(firm);
        // The top of the firm field, in window coordinates, must sit at or below the action bar's
        // height, so the bar does not cover it.
        assertTrue(firm[1] + " under the bar", firm[1] >= register.getSupportActionBar().getHeight());

        int[] form = {R.id.input_firmName, R.id.input_ownername, R.id.input_businessdetails, R.id.input_address, R.id.input_area, R.id.input_mobile};
        String[] values = {"Orange Sweets", "Vikas Joshi", "Sweets and snacks", "4 Camp Road", "Camp", "98230"};
        String[] refusals = {"Please Enter Firm Name", "Please Enter Owner Name", "Please Enter Business Details",
                "Please Enter Address", "Please Enter Area", "Please Enter Valid Contact Number"};
        // Each pass taps with field i still empty and expects that field's refusal, then fills it;
        // after six passes every field is filled.
        for (int i = 0; i < form.length; i++) {
            tapForToast(register.btnSubmit, refusals[i]);
            fill(register, new int[]{form[i]}, values[i]);
        }
        // The last value, 98230, has five digits, so the contact check still refuses.
        tapForToast(register.btnSubmit, "Please Enter Valid Contact Number");
        assertTrue(service.businesses().isEmpty());

        fill(register, new int[]{R.id.input_mobile}, "9823000999");
        // While the URL points at a path that answers 404, the submit ends in the connectivity
        // toast and the latest dialog is no longer showing.
        System.setProperty("mycity.api.url", service.baseUrl() + "gone/"); // an HTTP 404 there
        tapForToast(register.btnSubmit, "Internet connectivity problem.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("mycity.api.url", service.baseUrl());
        tapForToast(register.btnSubmit, "Thank you, Orange Sweets is registered. We will call you soon.");
        next(register, MainActivity.class);
        List<JsonObject> stored = service.businesses();
        assertEquals(1, stored.size());
        // cityId 2 and byref Pamphlet come from the spinner choices made above.
        assertEquals("{\"firmName\":\"Orange Sweets\",\"mobileNo\":\"9823000999\",\"ownerName\":\"Vikas Joshi\",\"address\":\"4 Camp Road\","
                + "\"area\":\"Camp\",\"bussDetails\":\"Sweets and snacks\",\"cityId\":\"2\",\"byref\":\"Pamphlet\",\"regid\":\"1\"}",
                stored.get(0).toString());
    }

    @Test
    public void businessFormWithoutTheCityListAsksForACity() throws Exception {
        // With the city list unreachable, the screen toasts a network problem and no city is
        // chosen.
        System.setProperty("mycity.api.url", "http://127.0.0.1:1/mycity/"); // nothing answers there
        ActivityCustomerRegister register = Robolectric.buildActivity(ActivityCustomerRegister.class).setup().get();
        waitForToast("Network connectivity problem.");
        fill(register, new int[]{R.id.input_firmName}, "Orange Sweets");
        // The firm name is filled and the owner name is empty, yet the city refusal shows, so the
        // city is checked before the owner name.
        tapForToast(register.btnSubmit, "Select Your City");
    }

    @Test
    public void employeePageLoadsItsPageAndLogoutClosesIt() throws Exception {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_employee_login);
        ActivityEmployeeLogin employee = next(home, ActivityEmployeeLogin.class);
        // The employee screen is a web page titled Registration; the no-data view stays invisible
        // after the page loads.
        assertEquals("Registration", employee.getTitle().toString());
        assertEquals("http://portal.example/emplogin/addfreeemp.php",
                shadowOf((WebView) employee.findViewById(R.id.webViewEvent)).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, employee.findViewById(R.id.linearNoData).getVisibility());

        // Builds the screen's options menu into a throwaway PopupMenu menu, only to find the
        // logout item there before clicking it.
        PopupMenu menu = new PopupMenu(employee, employee.findViewById(R.id.webViewEvent));
        employee.onCreateOptionsMenu(menu.getMenu());
        assertNotNull(menu.getMenu().findItem(R.id.actionlogout));
        shadowOf(employee).clickMenuItem(R.id.actionlogout);
        assertTrue(employee.isFinishing());
    }
}
