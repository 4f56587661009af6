/*
 * Models a reply that carries product or offer details: a status string and one Result, which
 * holds a list of Products records. Products is an inner class of Result, and Result is an inner
 * class of the outer type, so hand-built objects are made outside-in, for example response.new
 * Result() and then result.new Products(). Each Products record combines product data such as
 * name, description and prices, offer data such as start and end dates and time, shop location and
 * contact data, and billing-style values, all as Strings. Nothing is validated or converted. The
 * toString methods print each level inside the one above it.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

public class ResponseSingleProductDetails
{
	/**
	 * One Result per reply; the product list itself is held in Result.products. It stays null
	 * until setResult is called.
	 */
	private Result result;

    /**
     * Raw status text, returned unchanged by getStatus.
     */
    private String status;

    public Result getResult ()
	{
		return result;
	}

	public void setResult (Result result)
	{
		this.result = result;
	}

	public String getStatus ()
	{
		return status;
	}

	public void setStatus (String status)
	{
		this.status = status;
	}

	@Override
	public String toString()
	{
		// Nests the Result text, which in turn lists each Products entry. For example, status "1"
		// with no products prints "ClassPojo [result = ClassPojo [products = []], status = 1]".
		return "ClassPojo [result = "+result+", status = "+status+"]";
	}
	/**
	 * Non-static inner class, so each instance keeps a link to the ResponseSingleProductDetails
	 * that created it.
	 */
	public class Result
	{
		/**
		 * Stored by reference as given. It may be null, empty, or hold several products even
		 * though the outer type's name suggests a single item.
		 */
		private List<Products> products;

        public List<Products> getProducts ()
        {
            return products;
        }

        public void setProducts (List<Products> products)
        {
            this.products = products;
        }

    @Override
    public String toString()
    {
        // Each Products element is expanded through Products.toString.
        return "ClassPojo [products = "+products+"]";
    }
	
	/**
	 * Inner class of Result, so building one by hand needs a Result instance: result.new
	 * Products().
	 */
	public class Products {
		private String offershopname;

        private String offerdetails;

        private String productimagelink;

        /**
         * Original price and offer price are both Strings. Working out a discount means parsing
         * both first, and nothing here ensures that either one is numeric.
         */
        private String originalprice;

        private String uploadeddate;

        private String productid;

        private String checknumber;

        private String emailid;

        private String website;

        private String contactnumber;

        /**
         * Status-like fields such as amountstatus, deliverystatus, activeflag and stockavailable
         * are free text. No set of allowed values is checked.
         */
        private String amountstatus;

        /**
         * Offer start date, end date and time are separate Strings with no format enforced.
         * Checking whether an offer is running needs parsing by the caller.
         */
        private String startofferdate;

        private String productname;

        private String shoplongitude;

        private String offerclientid;

        private String cityid;

        private String offerclientname;

        private String offertime;

        private String amount;

        private String mdate;

        private String clientid;

        private String offerprice;

        private String stockavailable;

        private String amountinword;

        private String billno;

        private String shopaddress;

        /**
         * Two distinct fields, offerscatagoryid and offercatagoryid, differ by one letter. Each
         * has its own getter and setter, so a value set through one is not visible through the
         * other.
         */
        private String offerscatagoryid;

        private String offercatagoryid;

        private String deliverystatus;

        /**
         * Shop latitude and longitude are text. Any map or distance use needs conversion, and a
         * null or malformed value is not caught here.
         */
        private String shoplatitude;

        private String activeflag;

        private String duedate;

        private String productdescription;

        private String mid;

        private String endofferdate;

        public String getProductdescription ()
        {
            return productdescription;
        }

        public void setProductdescription (String productdescription)
        {
            this.productdescription = productdescription;
        }

        public String getChecknumber ()
        {
            return checknumber;
        }

        public void setChecknumber (String checknumber)
        {
            this.checknumber = checknumber;
        }

        public String getAmountstatus ()
        {
            return amountstatus;
        }

        public void setAmountstatus (String amountstatus)
        {
            this.amountstatus = amountstatus;
        }

        public String getAmount ()
        {
            return amount;
        }

        public void setAmount (String amount)
        {
            this.amount = amount;
        }

        public String getClientid ()
        {
            return clientid;
        }

        public void setClientid (String clientid)
        {
            this.clientid = clientid;
        }

        public String getContactnumber ()
        {
            return contactnumber;
        }

        public void setContactnumber (String contactnumber)
        {
            this.contactnumber = contactnumber;
        }

        public String getAmountinword ()
        {
            return amountinword;
        }

        public void setAmountinword (String amountinword)
        {
            this.amountinword = amountinword;
        }

        public String getDeliverystatus ()
        {
            return deliverystatus;
        }

        public void setDeliverystatus (String deliverystatus)
        {
            this.deliverystatus = deliverystatus;
        }

        public String getProductid ()
        {
            return productid;
        }

        public void setProductid (String productid)
        {
            this.productid = productid;
        }

        public String getActiveflag ()
        {
            return activeflag;
        }

        public void setActiveflag (String activeflag)
        {
            this.activeflag = activeflag;
        }

        public String getDuedate ()
        {
            return duedate;
        }

        public void setDuedate (String duedate)
        {
            this.duedate = duedate;
        }

        public String getShoplatitude ()
        {
            return shoplatitude;
        }

        public void setShoplatitude (String shoplatitude)
        {
            this.shoplatitude = shoplatitude;
        }

        public String getOriginalprice ()
        {
            return originalprice;
        }

        public void setOriginalprice (String originalprice)
        {
            this.originalprice = originalprice;
        }

        public String getShoplongitude ()
        {
            return shoplongitude;
        }

        public void setShoplongitude (String shoplongitude)
        {
            this.shoplongitude = shoplongitude;
        }

        public String getStartofferdate ()
        {
            return startofferdate;
        }

        public void setStartofferdate (String startofferdate)
        {
            this.startofferdate = startofferdate;
        }

        public String getProductname ()
        {
            return productname;
        }

        public void setProductname (String productname)
        {
            this.productname = productname;
        }

        public String getOffershopname ()
        {
            return offershopname;
        }

        public void setOffershopname (String offershopname)
        {
            this.offershopname = offershopname;
        }

        public String getWebsite ()
        {
            return website;
        }

        public void setWebsite (String website)
        {
            this.website = website;
        }

        public String getOfferclientid ()
        {
            return offerclientid;
        }

        public void setOfferclientid (String offerclientid)
        {
            this.offerclientid = offerclientid;
        }

        public String getOfferdetails ()
        {
            return offerdetails;
        }

        public void setOfferdetails (String offerdetails)
        {
            this.offerdetails = offerdetails;
        }

        public String getUploadeddate ()
        {
            return uploadeddate;
        }

        public void setUploadeddate (String uploadeddate)
        {
            this.uploadeddate = uploadeddate;
        }

        public String getCityid ()
        {
            return cityid;
        }

        public void setCityid (String cityid)
        {
            this.cityid = cityid;
        }

        public String getOfferclientname ()
        {
            return offerclientname;
        }

        public void setOfferclientname (String offerclientname)
        {
            this.offerclientname = offerclientname;
        }

        public String getOffertime ()
        {
            return offertime;
        }

        public void setOffertime (String offertime)
        {
            this.offertime = offertime;
        }

        public String getOfferprice ()
        {
            return offerprice;
        }

        public void setOfferprice (String offerprice)
        {
            this.offerprice = offerprice;
        }

        public String getStockavailable ()
        {
            return stockavailable;
        }

        public void setStockavailable (String stockavailable)
        {
            this.stockavailable = stockavailable;
        }

        public String getOfferscatagoryid ()
        {
            return offerscatagoryid;
        }

        public void setOfferscatagoryid (String offerscatagoryid)
        {
            this.offerscatagoryid = offerscatagoryid;
        }

        public String getOffercatagoryid ()
        {
            return offercatagoryid;
        }

        public void setOffercatagoryid (String offercatagoryid)
        {
            this.offercatagoryid = offercatagoryid;
        }

        public String getEndofferdate ()
        {
            return endofferdate;
        }

        public void setEndofferdate (String endofferdate)
        {
            this.endofferdate = endofferdate;
        }

        public String getMid ()
        {
            return mid;
        }

        public void setMid (String mid)
        {
            this.mid = mid;
        }

        public String getShopaddress ()
        {
            return shopaddress;
        }

        public void setShopaddress (String shopaddress)
        {
            this.shopaddress = shopaddress;
        }

        public String getBillno ()
        {
            return billno;
        }

        public void setBillno (String billno)
        {
            this.billno = billno;
        }

        /**
         * These last three accessor pairs follow the same plain get and set pattern as the ones
         * above; only the brace layout differs.
         */
        public String getMdate() {
			return mdate;
		}

		public void setMdate(String mdate) {
			this.mdate = mdate;
		}

		public String getProductimagelink() {
			return productimagelink;
		}

		public void setProductimagelink(String productimagelink) {
			this.productimagelink = productimagelink;
		}

		public String getEmailid() {
			return emailid;
		}

		public void setEmailid(String emailid) {
			this.emailid = emailid;
		}

		@Override
        public String toString()
        {
            // Prints all thirty-five fields in a fixed order starting with mdate, which differs
            // from declaration order. Unset fields print as "null".
            return "ClassPojo [mdate = "+mdate+", productimagelink = "+productimagelink+", emailid = "+emailid+", checknumber = "+checknumber+", amountstatus = "+amountstatus+", amount = "+amount+", clientid = "+clientid+", contactnumber = "+contactnumber+", amountinword = "+amountinword+", deliverystatus = "+deliverystatus+", productid = "+productid+", activeflag = "+activeflag+", duedate = "+duedate+", shoplatitude = "+shoplatitude+", originalprice = "+originalprice+", shoplongitude = "+shoplongitude+", startofferdate = "+startofferdate+", productname = "+productname+", offershopname = "+offershopname+", website = "+website+", offerclientid = "+offerclientid+", offerdetails = "+offerdetails+", uploadeddate = "+uploadeddate+", cityid = "+cityid+", offerclientname = "+offerclientname+", offertime = "+offertime+", offerprice = "+offerprice+", stockavailable = "+stockavailable+", offerscatagoryid = "+offerscatagoryid+", offercatagoryid = "+offercatagoryid+", endofferdate = "+endofferdate+", mid = "+mid+", productdescription = "+productdescription+", shopaddress = "+shopaddress+", billno = "+billno+"]";
        }
}

}

}
