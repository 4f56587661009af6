/*
 * Maps the mainCategory reply through Gson: the top level has status and a result object, and
 * result holds three lists. Each Maincat carries an id, a name, a picture link and link settings.
 * Each Favcat has only the id, name and picture link, and each Banner has only a picture link. Any
 * key the reply lacks leaves its field or list null, so readers must check before iterating.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to mainCategory: the city's categories, the favourite categories and the home banners.
 */
public class ResponseMainCategory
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
		private List<Maincat> maincat;

		private List<Favcat> favcat;

		private List<Banner> banner;

		public List<Maincat> getMaincat ()
		{
			return maincat;
		}

		public void setMaincat (List<Maincat> maincat)
		{
			this.maincat = maincat;
		}

		public List<Favcat> getFavcat ()
		{
			return favcat;
		}

		public void setFavcat (List<Favcat> favcat)
		{
			this.favcat = favcat;
		}

		public List<Banner> getBanner ()
		{
			return banner;
		}

		public void setBanner (List<Banner> banner)
		{
			this.banner = banner;
		}

		public class Maincat
		{
			/**
			 * catagoryid and catagoryname keep that spelling because Gson matches JSON keys to
			 * field names; categoryimglink is spelled differently and must stay as it is too.
			 */
			private String catagoryid;

			private String catagoryname;

			private String categoryimglink;

			/**
			 * isLinkActive arrives as a string rather than a boolean, so whatever values the
			 * service sends are kept verbatim; categoryLink sits alongside it.
			 */
			private String isLinkActive;

			private String categoryLink;

			public String getCatagoryid ()
			{
				return catagoryid;
			}

			public void setCatagoryid (String catagoryid)
			{
				this.catagoryid = catagoryid;
			}

			public String getCatagoryname ()
			{
				return catagoryname;
			}

			public void setCatagoryname (String catagoryname)
			{
				this.catagoryname = catagoryname;
			}

			public String getCategoryimglink ()
			{
				return categoryimglink;
			}

			public void setCategoryimglink (String categoryimglink)
			{
				this.categoryimglink = categoryimglink;
			}

			public String getIsLinkActive ()
			{
				return isLinkActive;
			}

			public void setIsLinkActive (String isLinkActive)
			{
				this.isLinkActive = isLinkActive;
			}

			public String getCategoryLink ()
			{
				return categoryLink;
			}

			public void setCategoryLink (String categoryLink)
			{
				this.categoryLink = categoryLink;
			}
		}

		public class Favcat
		{
			/**
			 * The same three keys as Maincat without the link fields; the two classes share no
			 * base type, so a change to one is not seen in the other.
			 */
			private String catagoryid;

			private String catagoryname;

			private String categoryimglink;

			public String getCatagoryid ()
			{
				return catagoryid;
			}

			public void setCatagoryid (String catagoryid)
			{
				this.catagoryid = catagoryid;
			}

			public String getCatagoryname ()
			{
				return catagoryname;
			}

			public void setCatagoryname (String catagoryname)
			{
				this.catagoryname = catagoryname;
			}

			public String getCategoryimglink ()
			{
				return categoryimglink;
			}

			public void setCategoryimglink (String categoryimglink)
			{
				this.categoryimglink = categoryimglink;
			}
		}

		public class Banner
		{
			/**
			 * The banner's only key; a banner entry whose key is absent still appears in the list,
			 * with this field null.
			 */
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
