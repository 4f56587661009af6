/*
 * Holds the reply of ApiInterface.getNearbyLocation: a status string plus a list of Result
 * entries. Each entry is a flat record of 27 text fields covering a client's shop, address,
 * coordinates and ids, together with amount, bill, cheque and date fields. Every field is a
 * String, so numbers, dates and coordinates need parsing by the caller. Result is a non-static
 * inner class, so creating one with new needs an enclosing ResponseNearByLocation. toString prints
 * the status and the whole list, each entry through its own toString.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * No annotations rename any field, so a converter mapping by field name expects keys spelled
 * exactly like these, including statusFlag with its capital F.
 */
public class ResponseNearByLocation {
    private String status;

    /**
     * Unlike ResponseCustomerProfile, result here is a list; it is null until set, and an empty
     * list is a different state from null.
     */
    private List<Result> result;

    /**
     * Returns the stored list itself, so edits through it change this response.
     */
    public List<Result> getResult() {
        return result;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints result before status, although status is declared first; a null list prints as
        // null.
        return "ClassPojo [result = " + result + ", status = " + status + "]";
    }

    /**
     * Non-static inner class: new needs an enclosing instance, as in response.new Result().
     */
    public class Result {
        /**
         * mdate, edate and duedate are plain text with no date format fixed here, so comparing
         * them needs parsing first.
         */
        private String mdate;
        private String offercatagory;
        private String clientlatitude;
        /**
         * Per-entry flag, separate from the outer status of the whole response.
         */
        private String statusFlag;
        private String areaid;
        private String shopname;
        private String eid;
        private String emailid;
        private String clientdetails;
        private String cityid;
        private String clientname;
        /**
         * checknumber and billno are strings, so leading zeros survive exactly as sent.
         */
        private String checknumber;
        /**
         * amount and amountinword are kept independently; nothing here checks that they agree.
         */
        private String amount;
        private String clientid;
        /**
         * Stored as given; nothing here resolves it against a base address.
         */
        private String clientimagelink;
        private String amountinword;
        private String edate;
        private String clientcontact;
        /**
         * Coordinates are strings; Double.parseDouble on them throws on null or non-numeric text,
         * so guard before using them as numbers.
         */
        private String clientlongitude;
        private String duedate;
        private String officeno;
        private String catagoryid;
        private String shopwebsidelink;
        private String subcatagoryid;
        private String mid;
        private String billno;
        private String clientaddress;

        /**
         * Getters return each field as stored, null for any field never set.
         */
        public String getMdate() {
            return mdate;
        }

        /**
         * Setters overwrite without checks; an empty string and null stay distinct values.
         */
        public void setMdate(String mdate) {
            this.mdate = mdate;
        }

        public String getOffercatagory() {
            return offercatagory;
        }

        public void setOffercatagory(String offercatagory) {
            this.offercatagory = offercatagory;
        }

        public String getClientlatitude() {
            return clientlatitude;
        }

        public void setClientlatitude(String clientlatitude) {
            this.clientlatitude = clientlatitude;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getEmailid() {
            return emailid;
        }

        public void setEmailid(String emailid) {
            this.emailid = emailid;
        }

        public String getClientdetails() {
            return clientdetails;
        }

        public void setClientdetails(String clientdetails) {
            this.clientdetails = clientdetails;
        }

        public String getCityid() {
            return cityid;
        }

        public void setCityid(String cityid) {
            this.cityid = cityid;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getChecknumber() {
            return checknumber;
        }

        public void setChecknumber(String checknumber) {
            this.checknumber = checknumber;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getClientid() {
            return clientid;
        }

        public void setClientid(String clientid) {
            this.clientid = clientid;
        }

        public String getClientimagelink() {
            return clientimagelink;
        }

        public void setClientimagelink(String clientimagelink) {
            this.clientimagelink = clientimagelink;
        }

        public String getAmountinword() {
            return amountinword;
        }

        public void setAmountinword(String amountinword) {
            this.amountinword = amountinword;
        }

        public String getEdate() {
            return edate;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public String getClientcontact() {
            return clientcontact;
        }

        public void setClientcontact(String clientcontact) {
            this.clientcontact = clientcontact;
        }

        public String getClientlongitude() {
            return clientlongitude;
        }

        public void setClientlongitude(String clientlongitude) {
            this.clientlongitude = clientlongitude;
        }

        public String getDuedate() {
            return duedate;
        }

        public void setDuedate(String duedate) {
            this.duedate = duedate;
        }

        public String getOfficeno() {
            return officeno;
        }

        public void setOfficeno(String officeno) {
            this.officeno = officeno;
        }

        public String getCatagoryid() {
            return catagoryid;
        }

        public void setCatagoryid(String catagoryid) {
            this.catagoryid = catagoryid;
        }

        public String getShopwebsidelink() {
            return shopwebsidelink;
        }

        public void setShopwebsidelink(String shopwebsidelink) {
            this.shopwebsidelink = shopwebsidelink;
        }

        public String getSubcatagoryid() {
            return subcatagoryid;
        }

        public void setSubcatagoryid(String subcatagoryid) {
            this.subcatagoryid = subcatagoryid;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getBillno() {
            return billno;
        }

        public void setBillno(String billno) {
            this.billno = billno;
        }

        public String getClientaddress() {
            return clientaddress;
        }

        public void setClientaddress(String clientaddress) {
            this.clientaddress = clientaddress;
        }

        @Override
        public String toString() {
            // Lists all 27 fields in declaration order; string concatenation prints each unset one
            // as null, so an empty entry starts ClassPojo [mdate = null, offercatagory = null.
            return "ClassPojo [mdate = " + mdate + ", offercatagory = " + offercatagory + ", clientlatitude = " + clientlatitude + ", statusFlag = " + statusFlag + ", areaid = " + areaid + ", shopname = " + shopname + ", eid = " + eid + ", emailid = " + emailid + ", clientdetails = " + clientdetails + ", cityid = " + cityid + ", clientname = " + clientname + ", checknumber = " + checknumber + ", amount = " + amount + ", clientid = " + clientid + ", clientimagelink = " + clientimagelink + ", amountinword = " + amountinword + ", edate = " + edate + ", clientcontact = " + clientcontact + ", clientlongitude = " + clientlongitude + ", duedate = " + duedate + ", officeno = " + officeno + ", catagoryid = " + catagoryid + ", shopwebsidelink = " + shopwebsidelink + ", subcatagoryid = " + subcatagoryid + ", mid = " + mid + ", billno = " + billno + ", clientaddress = " + clientaddress + "]";
        }
    }
}
