/*
 * Holds the reply of ApiInterface.customerProfile: a status string plus one Result that groups
 * four lists of client activities, images, videos and details. Result and its four element types
 * are non-static inner classes, so building any of them with new needs an enclosing instance: a
 * Result for the elements and a ResponseCustomerProfile for Result. The getters hand back the
 * stored references, and each list stays null until its setter runs. Every toString joins its
 * fields into a ClassPojo [...] string, and list fields print through List.toString, so logging
 * the top object shows the whole tree.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * No annotations rename any field, so a converter that maps by field name reads keys spelled
 * exactly as these fields, for example clientactivities or shopwebsidelink; renaming a field
 * changes which key fills it.
 */
public class ResponseCustomerProfile {
    /**
     * A single object, not a list, unlike ResponseNearByLocation whose result holds many entries.
     */
    private Result result;
    /**
     * Kept as raw text; nothing here interprets it, so callers compare the string themselves.
     */
    private String status;

    /**
     * Returns null when no result was set, so check it before reaching into the lists.
     */
    public Result getResult() {
        return result;
    }

    /**
     * Replaces the whole Result; nothing from the previous one is merged in.
     */
    public void setResult(Result result) {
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
        // String concatenation prints a null result or status as the word null, and a non-null
        // result expands through Result.toString.
        return "ClassPojo [result = " + result + ", status = " + status + "]";
    }

    /**
     * Non-static inner class: new needs an enclosing ResponseCustomerProfile, as in profile.new
     * Result(), and each instance keeps a reference to it.
     */
    public class Result {
        /**
         * Each of the four lists may be null on its own; an empty list and a null one are
         * different states to callers of the getters.
         */
        private List<Clientactivities> clientactivities;
        private List<Clientimages> clientimages;
        private List<Clientvideos> clientvideos;
        private List<Clientdetails> clientdetails;

        /**
         * Returns the stored list itself, so changes made through it show up in this Result.
         */
        public List<Clientactivities> getClientactivities() {
            return clientactivities;
        }

        public void setClientactivities(List<Clientactivities> clientactivities) {
            this.clientactivities = clientactivities;
        }

        public List<Clientimages> getClientimages() {
            return clientimages;
        }

        public void setClientimages(List<Clientimages> clientimages) {
            this.clientimages = clientimages;
        }

        public List<Clientvideos> getClientvideos() {
            return clientvideos;
        }

        public void setClientvideos(List<Clientvideos> clientvideos) {
            this.clientvideos = clientvideos;
        }

        public List<Clientdetails> getClientdetails() {
            return clientdetails;
        }

        public void setClientdetails(List<Clientdetails> clientdetails) {
            this.clientdetails = clientdetails;
        }

        @Override
        public String toString() {
            // Each list prints through List.toString, which calls every element's own toString;
            // one activity with all fields null prints as clientactivities = [ClassPojo [clientid
            // = null, specialcustid = null, activities = null]].
            return "ClassPojo [clientactivities = " + clientactivities + ", clientimages = " + clientimages + ", clientvideos = " + clientvideos + ", clientdetails = " + clientdetails + "]";
        }

        /**
         * Inner class of Result, so creating one needs a Result instance; activities is a single
         * string per entry, not a list.
         */
        public class Clientactivities {
            private String activities;
            private String specialcustid;
            private String clientid;

            public String getClientid() {
                return clientid;
            }

            public void setClientid(String clientid) {
                this.clientid = clientid;
            }

            public String getSpecialcustid() {
                return specialcustid;
            }

            public void setSpecialcustid(String specialcustid) {
                this.specialcustid = specialcustid;
            }

            public String getActivities() {
                return activities;
            }

            public void setActivities(String activities) {
                this.activities = activities;
            }

            @Override
            public String toString() {
                // Prints clientid first, though it is declared last.
                return "ClassPojo [clientid = " + clientid + ", specialcustid = " + specialcustid + ", activities = " + activities + "]";
            }
        }

        /**
         * Keeps a separate id, path and name per image; nothing here joins imagepath and imagename
         * into one location, which is left to the caller.
         */
        public class Clientimages {
            private String cimageid;
            private String imagepath;
            private String imagename;
            private String clientid;

            public String getClientid() {
                return clientid;
            }

            public void setClientid(String clientid) {
                this.clientid = clientid;
            }

            public String getCimageid() {
                return cimageid;
            }

            public void setCimageid(String cimageid) {
                this.cimageid = cimageid;
            }

            public String getImagepath() {
                return imagepath;
            }

            public void setImagepath(String imagepath) {
                this.imagepath = imagepath;
            }

            public String getImagename() {
                return imagename;
            }

            public void setImagename(String imagename) {
                this.imagename = imagename;
            }

            @Override
            public String toString() {
                // Order differs from declaration: clientid comes first here.
                return "ClassPojo [clientid = " + clientid + ", cimageid = " + cimageid + ", imagepath = " + imagepath + ", imagename = " + imagename + "]";
            }
        }

        /**
         * Shares clientid and specialcustid with Clientactivities; no code here links the lists by
         * these ids, so any matching is up to the caller.
         */
        public class Clientvideos {
            /**
             * Held as a plain string; no URL parsing or checks happen here.
             */
            private String addvideourl;
            private String specialcustid;
            private String clientid;

            public String getClientid() {
                return clientid;
            }

            public void setClientid(String clientid) {
                this.clientid = clientid;
            }

            public String getAddvideourl() {
                return addvideourl;
            }

            public void setAddvideourl(String addvideourl) {
                this.addvideourl = addvideourl;
            }

            public String getSpecialcustid() {
                return specialcustid;
            }

            public void setSpecialcustid(String specialcustid) {
                this.specialcustid = specialcustid;
            }

            @Override
            public String toString() {
                return "ClassPojo [clientid = " + clientid + ", addvideourl = " + addvideourl + ", specialcustid = " + specialcustid + "]";
            }
        }

        /**
         * Distinct from Result's clientdetails field: that one is the list of these objects, while
         * the String field clientdetails inside is one entry's text.
         */
        public class Clientdetails {
            private String catagoryid;
            private String shopwebsidelink;
            private String areaid;
            private String shopname;
            private String emailid;
            private String cityid;
            private String clientname;
            private String clientdetails;
            /**
             * clientid appears in every element type of this response, so an entry from any of the
             * four lists carries it.
             */
            private String clientid;
            private String clientimagelink;
            private String clientcontact;
            /**
             * Latitude and longitude are strings, so using them as coordinates needs parsing, e.g.
             * Double.parseDouble, which throws on null or non-numeric text.
             */
            private String clientlongitude;
            private String subcatagoryid;
            private String clientaddress;
            private String offercatagory;
            private String clientlatitude;
            private String timing;
            private String holiday;
            private String branch;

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

            public String getEmailid() {
                return emailid;
            }

            public void setEmailid(String emailid) {
                this.emailid = emailid;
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

            public String getClientdetails() {
                return clientdetails;
            }

            public void setClientdetails(String clientdetails) {
                this.clientdetails = clientdetails;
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

            public String getClientaddress() {
                return clientaddress;
            }

            public void setClientaddress(String clientaddress) {
                this.clientaddress = clientaddress;
            }

            public String getTiming() {
                return timing;
            }

            public void setTiming(String timing) {
                this.timing = timing;
            }

            public String getHoliday() {
                return holiday;
            }

            public void setHoliday(String holiday) {
                this.holiday = holiday;
            }

            public String getBranch() {
                return branch;
            }

            public void setBranch(String branch) {
                this.branch = branch;
            }

            @Override
            public String toString() {
                // Lists sixteen fields beginning with offercatagory; timing, holiday and branch
                // have getters but do not appear in this string.
                return "ClassPojo [offercatagory = " + offercatagory + ", clientlatitude = " + clientlatitude + ", areaid = " + areaid + ", shopname = " + shopname + ", emailid = " + emailid + ", cityid = " + cityid + ", clientname = " + clientname + ", clientdetails = " + clientdetails + ", clientid = " + clientid + ", clientimagelink = " + clientimagelink + ", clientcontact = " + clientcontact + ", clientlongitude = " + clientlongitude + ", catagoryid = " + catagoryid + ", shopwebsidelink = " + shopwebsidelink + ", subcatagoryid = " + subcatagoryid + ", clientaddress = " + clientaddress + "]";
            }
        }
    }
}
