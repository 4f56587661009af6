/*
 * Fetches one offer product by the "prId" extra and the stored city id, then fills the product and
 * shop views from the first product in the response. The toolbar gets the product name, the
 * original price is struck through, and the image loads through Picasso with a placeholder. The
 * Book Now listener is attached only in showDetails, so the button does nothing until the details
 * arrive. Once attached, it opens the booking screen with the product's name and id.
 */
package in.co.telmebex.mycity.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import in.co.telmebex.mycity.R;
import in.co.telmebex.mycity.services.MyCitySearch;
import in.co.telmebex.mycity.services.request.RequestSpecialOfferProductDetails;
import in.co.telmebex.mycity.services.response.ResponseSingleProductDetails;
import in.co.telmebex.mycity.utils.SharedPreferenceUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Details of the offer product in the "prId" extra, with its shop. Book Now opens the booking form
 * for it.
 */
public class ActivitySpecialOfferProductDetails extends AppCompatActivity {

    private Toolbar toolBar;
    private ImageView imgProduct;
    private TextView tvProductName, tvProductDescription, tvOfferPrice, tvOriginalPrice,
            tvShopName, tvShopAddress, tvShopContact, tvOfferEndDate;
    private Button btnBookNow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offer_product_details);
        toolBar = findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        imgProduct = findViewById(R.id.imgProduct);
        tvProductName = findViewById(R.id.tvProductName);
        tvProductDescription = findViewById(R.id.tvProductDescription);
        tvOfferPrice = findViewById(R.id.tvOfferPrice);
        tvOriginalPrice = findViewById(R.id.tvOriginalPrice);
        tvShopName = findViewById(R.id.tvShopName);
        tvShopAddress = findViewById(R.id.tvShopAddress);
        tvShopContact = findViewById(R.id.tvShopContact);
        tvOfferEndDate = findViewById(R.id.tvOfferEndDate);
        btnBookNow = findViewById(R.id.btnBookNow);

        // "0" is sent when no city id is stored.
        getSingleProductDetails(getIntent().getStringExtra("prId"),
                SharedPreferenceUtil.getString(ActivitySpecialOfferProductDetails.this, "cityId", "0"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getSingleProductDetails(String prId, String cityId) {
        RequestSpecialOfferProductDetails request = new RequestSpecialOfferProductDetails();
        request.setPrId(prId);
        request.setCityId(cityId);
        Call<ResponseSingleProductDetails> call = MyCitySearch.getApiClient().getRestInterface().getSingleProductDetails(request);
        call.enqueue(new Callback<ResponseSingleProductDetails>() {
            @Override
            public void onResponse(Call<ResponseSingleProductDetails> call, Response<ResponseSingleProductDetails> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("200")) {
                        // Only the first entry of the products list is shown.
                        showDetails(response.body().getResult().getProducts().get(0));
                    } else {
                        Toast.makeText(ActivitySpecialOfferProductDetails.this, "Product not available.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseSingleProductDetails> call, Throwable t) {
                Toast.makeText(ActivitySpecialOfferProductDetails.this, "Network connectivity problem.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDetails(final ResponseSingleProductDetails.Result.Products product) {
        // The title is set only once the response is in, so the toolbar shows no product name
        // before then.
        getSupportActionBar().setTitle(product.getProductname());
        tvProductName.setText(product.getProductname());
        tvProductDescription.setText(product.getProductdescription());
        // Example: an offer price of 499 shows as "Rs. 499.00"; the value is joined to the text as
        // the server sent it.
        tvOfferPrice.setText("Rs. " + product.getOfferprice() + ".00");
        tvOriginalPrice.setText("Rs. " + product.getOriginalprice() + ".00");
        // OR-ing the strike-through flag into the current flags keeps every other paint flag
        // already set on the view.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvShopName.setText(product.getOffershopname());
        tvShopAddress.setText(product.getShopaddress());
        tvShopContact.setText(product.getContactnumber());
        tvOfferEndDate.setText("Offer ends on " + product.getEndofferdate());

        String imageLink = product.getProductimagelink();
        // A null or empty link skips Picasso and shows the placeholder drawable directly.
        if (imageLink != null && !imageLink.isEmpty()) {
            // Spaces are encoded, so a link ending in "offer img.jpg" is requested as
            // "offer%20img.jpg". fit scales the image to the ImageView's size, and the placeholder
            // shows until the download finishes.
            Picasso.with(this).load(imageLink.replace(" ", "%20"))
                    .placeholder(R.drawable.lodingwait)
                    .fit()
                    .into(imgProduct);
        } else {
            imgProduct.setImageResource(R.drawable.lodingwait);
        }

        // The listener captures this product, so the booking screen gets the name of the product
        // on screen.
        btnBookNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivitySpecialOfferProductDetails.this, ActivityBookProduct.class);
                intent.putExtra("prName", product.getProductname());
                // The id comes from this screen's own "prId" extra, not from the response.
                intent.putExtra("prId", getIntent().getStringExtra("prId"));
                startActivity(intent);
            }
        });
    }
}
