/*
 * Carries one decoded reply as getters and setters: a status string beside a Result whose movies
 * list holds, for each entry, a theatre name and its own list of Timing start times. No field has
 * an initializer, so anything the reply leaves out stays null.
 */
package in.co.telmebex.mycity.services.response;

import java.util.List;

/**
 * Reply to getMovieDetails: one Movies row a theatre showing the movie, with its show times.
 */
public class ResponseMovieDetails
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

	/**
	 * Result, Movies and Timing are inner (non-static) classes, so each needs an enclosing
	 * instance; code that builds one directly writes outer.new Result().
	 */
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

		public class Movies
		{
			private String theatername;

			private List<Timing> timing;

			public String getTheatername ()
			{
				return theatername;
			}

			public void setTheatername (String theatername)
			{
				this.theatername = theatername;
			}

			public List<Timing> getTiming ()
			{
				return timing;
			}

			public void setTiming (List<Timing> timing)
			{
				this.timing = timing;
			}

			public class Timing
			{
				private String starttime;

				public String getStarttime ()
				{
					return starttime;
				}

				public void setStarttime (String starttime)
				{
					this.starttime = starttime;
				}
			}
		}
	}
}
