/*
 * Holds a decoded subcategory reply: a status plus a Result with two unrelated lists, the
 * subcategories of one category and its banner images. Each subcategory carries a link along with
 * a text flag telling whether that link is in use.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to subCategory: a category's subcategories and its banners.
 */
public class ResponseSubCategory
{
	private Result result;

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

	public class Result
	{
		private List<SubCategory> subCategory;

		private List<Banner> banner;

		public List<SubCategory> getSubCategory ()
		{
			return subCategory;
		}

		public void setSubCategory (List<SubCategory> subCategory)
		{
			this.subCategory = subCategory;
		}

		public List<Banner> getBanner ()
		{
			return banner;
		}

		public void setBanner (List<Banner> banner)
		{
			this.banner = banner;
		}

		public class SubCategory
		{
			private String subcatagoryid;

			private String subcatagoryname;

			/**
			 * A string, not a boolean, so callers compare its text; nothing here turns it into
			 * true or false, and a missing flag stays null.
			 */
			private String isLinkActive;

			/**
			 * Per HomeTest, opening an active link adds the city as a cityId parameter, so a
			 * subcategory opened in city 1 gets cityId=1.
			 */
			private String subcategoryLink;

			public String getSubcatagoryid ()
			{
				return subcatagoryid;
			}

			public void setSubcatagoryid (String subcatagoryid)
			{
				this.subcatagoryid = subcatagoryid;
			}

			public String getSubcatagoryname ()
			{
				return subcatagoryname;
			}

			public void setSubcatagoryname (String subcatagoryname)
			{
				this.subcatagoryname = subcatagoryname;
			}

			public String getIsLinkActive ()
			{
				return isLinkActive;
			}

			public void setIsLinkActive (String isLinkActive)
			{
				this.isLinkActive = isLinkActive;
			}

			public String getSubcategoryLink ()
			{
				return subcategoryLink;
			}

			public void setSubcategoryLink (String subcategoryLink)
			{
				this.subcategoryLink = subcategoryLink;
			}
		}

		/**
		 * Same single field as ResponseSpecialOffer's Banners, yet a separate inner type.
		 */
		public class Banner
		{
			private String bannerimagelink;

			public String getBannerimagelink ()
			{
				return bannerimagelink;
			}

			public void setBannerimagelink (String bannerimagelink)
			{
				this.bannerimagelink = bannerimagelink;
			}
		}
	}
}
