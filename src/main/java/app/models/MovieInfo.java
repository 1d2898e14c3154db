/*
 * Value object of a movie's details, all kept as strings. The constructor takes eleven values and
 * fills twelve fields by copying youtubeTrailer into trailer.
 */
package app.models;

/**
 * The "info" part of an Xtream get_vod_info answer; trailer is the same text as youtubeTrailer.
 */
public class MovieInfo {
    public String tmdbId;
    public String name;
    public String movieImage;
    public String releaseDate;
    public String episodeRunTime;
    public String youtubeTrailer;
    public String trailer;
    public String director;
    public String cast;
    public String plot;
    public String genre;
    /**
     * Rating as text, so both "7.5" and "" fit; any numeric use needs parsing first.
     */
    public String rating;

    /**
     * The parameter order skips trailer: director comes directly after youtubeTrailer.
     */
    public MovieInfo(String tmdbId, String name, String movieImage, String releaseDate, String episodeRunTime, String youtubeTrailer,
                     String director, String cast, String plot, String genre, String rating) {
        this.tmdbId = tmdbId;
        this.name = name;
        this.movieImage = movieImage;
        this.releaseDate = releaseDate;
        this.episodeRunTime = episodeRunTime;
        this.youtubeTrailer = youtubeTrailer;
        this.trailer = youtubeTrailer;
        this.director = director;
        this.cast = cast;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
    }
}
