/*
 * Drives the offer screens from the home screen down to the booking form, checks the booking
 * form's checks and the order it sends, and checks the toast several screens show when the service
 * answers without "200". A test moves on either with next, which takes the intent the previous
 * screen started last, or with open, which builds a screen straight from an intent so the test can
 * skip the screens before it. After the steps, the service's calls, orders and businesses are read
 * to see what the app sent.
 */
package in.co.telmebex.mycity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.gson.JsonObject;

import in.co.telmebex.mycity.activities.ActivityBookProduct;
import in.co.telmebex.mycity.activities.ActivityCustomerRegister;
import in.co.telmebex.mycity.activities.ActivityMoviesList;
import in.co.telmebex.mycity.activities.ActivitySpecialOffer;
import in.co.telmebex.mycity.activities.ActivitySpecialOfferProductDetails;
import in.co.telmebex.mycity.activities.ActivitySpecialOfferProductList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Special offers, booking, and the toasts of the screens that show one for a non-"200" answer. */
public class OfferTest extends JobSteps {

    /**
     * These are the fields in the order fill takes values. fill pairs ids[i] with values[i], so
     * callers pass name, contact number, email, address and pincode in that order, and passing
     * fewer values than ids throws.
     */
    private static final int[] BOOKING_FORM = {R.id.etvName, R.id.etvContactno, R.id.etvEmailId, R.id.etvAddress, R.id.etvPincode};

    @Test
    public void specialOffersLeadToAProductsDetailsAndItsBookingForm() throws Exception {
        MainActivity home = home();
        row(home, R.id.reViewFavCategory, "Special Offers").findViewById(R.id.img1).performClick();
        ActivitySpecialOffer offers = next(home, ActivitySpecialOffer.class);
        // This only waits for the offer list to fill, so that texts below reads a loaded screen.
        row(offers, R.id.reViewSpecialOffer, "Festival Offers");
        // texts puts each shown TextView on its own line in view-tree order, so this checks that
        // the three offers appear together and in this order.
        assertTrue(texts(offers).contains("Festival Offers\nElectronics Deals\nFood Combos\n"));
        assertEquals(2, ((ViewPager) offers.findViewById(R.id.view_pager)).getAdapter().getCount());

        row(offers, R.id.reViewSpecialOffer, "Festival Offers").findViewById(R.id.country_photo).performClick();
        ActivitySpecialOfferProductList products = next(offers, ActivitySpecialOfferProductList.class);
        row(products, R.id.reViewProductList, "Banarasi Silk Saree");
        String shown = texts(products);
        // The shown text is the failure message. The list's first text is the offer's name, the
        // two prices sit on adjacent lines, and a product outside this list must be absent.
        assertTrue(shown, shown.startsWith("Festival Offers\n") && shown.contains("Cotton Kurta Set\n")
                && shown.contains("Rs. 2499.00\nRs. 3999.00\n") && !shown.contains("Linen Shirt"));

        row(products, R.id.reViewProductList, "Banarasi Silk Saree").findViewById(R.id.country_photo).performClick();
        ActivitySpecialOfferProductDetails details = next(products, ActivitySpecialOfferProductDetails.class);
        // Waits for the shop's name, the last text of the block checked below, before the screen
        // is read.
        waitForText(details, "Kapoor Fashion House");
        shown = texts(details);
        assertTrue(shown, shown.contains("Banarasi Silk Saree\nPure silk with zari border\nRs. 2499.00\nRs. 3999.00\n"
                + "Offer ends on 2030-12-31\nKapoor Fashion House\n8 Dharampeth Square, Nagpur\n9823000103\n"));

        details.findViewById(R.id.btnBookNow).performClick();
        ActivityBookProduct book = next(details, ActivityBookProduct.class);
        // The booking screen gets the product's id from the details screen as the prId extra.
        assertEquals("501", book.getIntent().getStringExtra("prId"));
        assertTrue(texts(book).startsWith("Book Banarasi Silk Saree\nBanarasi Silk Saree\n"));
    }

    @Test
    public void bookingRefusesEachBadFieldInOrderThenPlacesTheOrderAndGoesHome() throws Exception {
        signIn("1", "Nagpur");
        ActivitySpecialOfferProductDetails details = open(ActivitySpecialOfferProductDetails.class, "prId", "503");
        waitForText(details, "Gupta Electronics");
        details.findViewById(R.id.btnBookNow).performClick();
        ActivityBookProduct book = next(details, ActivityBookProduct.class);
        View bookButton = book.findViewById(R.id.btnBook);

        // The address is blank and every other field but the name is also wrong, yet only the
        // required-fields toast shows. Each later step mends one field, so the toasts show the
        // checks run in this order: required fields, email, pincode, mobile. tapForToast clears
        // older toasts first, so the previous step's toast can't satisfy the wait.
        fill(book, BOOKING_FORM, "Ravi Kumar", "12345", "ravi@", "", "044001");
        tapForToast(bookButton, "All fields are required!");
        fill(book, new int[]{R.id.etvAddress}, "7 Ramdaspeth, Nagpur");
        tapForToast(bookButton, "Your Email Id is Invalid!");
        fill(book, new int[]{R.id.etvEmailId}, "ravi@example.com");
        tapForToast(bookButton, "Your Pincode is Invalid!");
        fill(book, new int[]{R.id.etvPincode}, "440010");
        tapForToast(bookButton, "Your Mobile Number is Invalid");
        // No order reached the service while any check was failing.
        assertFalse(service.calls().toString().contains("place_order"));

        fill(book, new int[]{R.id.etvContactno}, "+91-9876501234");
        // A number with a country code and a dash passes the mobile check.
        tapForToast(bookButton, "Your booking completed successfully.");
        next(book, MainActivity.class);
        List<JsonObject> orders = service.orders();
        assertEquals(1, orders.size());
        // The record is compared as a string, so key order counts. userId and cityId come from
        // signIn and the form fields are as typed; the record also holds an orderid and the
        // product's name, neither of which the form had.
        assertEquals("{\"userId\":\"1\",\"cityId\":\"1\",\"prId\":\"503\",\"name\":\"Ravi Kumar\",\"mobileNo\":\"+91-9876501234\","
                + "\"emailId\":\"ravi@example.com\",\"address\":\"7 Ramdaspeth, Nagpur\",\"pincode\":\"440010\",\"orderid\":\"1\","
                + "\"productname\":\"LED TV 43 inch\"}", orders.get(0).toString());
    }

    @Test
    public void nonOkAnswersShowTheScreensToasts() throws Exception {
        signIn("3", "Amravati"); // no offers, no movies
        open(ActivitySpecialOffer.class, "catId", "6");
        waitForToast("Offers not available.");
        open(ActivityMoviesList.class, "catName", "Movies");
        waitForToast("Movies not available.");

        // signIn overwrites the saved city, so the screens opened from here on ask for the second
        // city's data.
        signIn("2", "Pune"); // offer category 2 has no product in Pune
        open(ActivitySpecialOfferProductList.class, "prId", "2");
        waitForToast("Products not available.");
        ActivitySpecialOfferProductDetails details = open(ActivitySpecialOfferProductDetails.class, "prId", "599");
        waitForToast("Product not available.");
        // The details failed to load, so Book Now starts no screen.
        details.findViewById(R.id.btnBookNow).performClick();
        assertNull(shadowOf(details).getNextStartedActivity());

        // A well-formed booking for a product the service does not know ends in this toast, and no
        // order is stored.
        ActivityBookProduct book = open(ActivityBookProduct.class, "prId", "599");
        fill(book, BOOKING_FORM, "Ravi Kumar", "9876501234", "ravi@example.com", "FC Road, Pune", "411004");
        tapForToast(book.findViewById(R.id.btnBook), "Internet connectivity problem.");
        assertNull(shadowOf(book).getNextStartedActivity());
        assertTrue(service.orders().isEmpty());

        // A null key opens the register screen with no extra.
        ActivityCustomerRegister register = open(ActivityCustomerRegister.class, null, null);
        fill(register, new int[]{R.id.input_firmName, R.id.input_ownername, R.id.input_businessdetails, R.id.input_address,
                R.id.input_area, R.id.input_mobile}, "Pune Bakers", "Vikas Joshi", "Breads", "2 Camp", "Camp", "          ");
        // ten blanks pass the form's length check; the service finds no mobileNo and answers 400
        waitUntil(() -> !register.currentCity.isEmpty());
        // The wait just above holds this tap back until the screen has filled currentCity. The
        // submission then fails with this toast and stores no business.
        tapForToast(register.btnSubmit, "Internet connectivity problem.");
        assertNull(shadowOf(register).getNextStartedActivity());
        assertTrue(service.businesses().isEmpty());
    }

    /** Builds and shows the screen with the extra its caller gives it. */
    private static <T extends Activity> T open(Class<T> type, String key, String value) {
        // The intent is addressed from the application, not from an earlier screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        // setup takes the screen through create, start and resume. Anything the screen asks of the
        // service may still be on its way when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
