/*
 * Holds a decoded movie list reply: a status plus a Result whose movies list gives each film's id,
 * name, image address and trailer link, all as strings. Nothing is validated or defaulted, so
 * absent values come back as null.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to moviesList: the movies showing in the city.
 */
public class ResponseMoviesList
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
		private List<Movies> movies;

		public List<Movies> getMovies ()
		{
			return movies;
		}

		public void setMovies (List<Movies> movies)
		{
			this.movies = movies;
		}

		/**
		 * An inner class of an inner class, so constructing one in code needs a Result instance,
		 * as in result.new Movies().
		 */
		public class Movies
		{
			/**
			 * Kept as text, so ids compare with equals, not numerically.
			 */
			private String movieid;

			private String moviename;

			private String imageurl;

			private String trailerlink;

			public String getMovieid ()
			{
				return movieid;
			}

			public void setMovieid (String movieid)
			{
				this.movieid = movieid;
			}

			public String getMoviename ()
			{
				return moviename;
			}

			public void setMoviename (String moviename)
			{
				this.moviename = moviename;
			}

			public String getImageurl ()
			{
				return imageurl;
			}

			public void setImageurl (String imageurl)
			{
				this.imageurl = imageurl;
			}

			public String getTrailerlink ()
			{
				return trailerlink;
			}

			public void setTrailerlink (String trailerlink)
			{
				this.trailerlink = trailerlink;
			}
		}
	}
}
