/*
 * Turns a request URI into an N_2 result holding either a decoded thumbnail bitmap or a buffered
 * stream of the full content, together with an orientation value. canHandle and decode branch on
 * the same mode field. Each N_2 built here gets 2 as its third argument, and any exception,
 * checked or not, leaves decode unchanged through rethrow.
 */
package app.ui;

import N4.N_2;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Loads images by URI. Mode 0 handles MediaStore content URIs and prefers platform
 * thumbnails when a target size is set; any other mode reads a file URI together with
 * its EXIF orientation.
 */
public final class ThumbnailFetcher extends ContentFetcher {

    /**
     * Only orientation is queried; decode reads column 0 of the first row.
     */
    public static final String[] projection = { MediaStore.MediaColumns.ORIENTATION };
    /**
     * 0 selects the MediaStore branch in both canHandle and decode; any other value selects the
     * file branch.
     */
    public final int mode;

    public ThumbnailFetcher(Context context, int mode) {
        super(context, 0);
        this.mode = mode;
    }

    @Override
    public final boolean canHandle(FetchRequest request) {
        switch (this.mode) {
            case 0: {
                Uri uri = request.uri;
                return "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
            }
        }
        return "file".equals(request.uri.getScheme());
    }

    @Override
    public final N_2 decode(FetchRequest request, int flags) {
        try {
            switch (this.mode) {
                case 0: {
                    Context context = this.context;
                    ContentResolver resolver = context.getContentResolver();
                    // Orientation must be queried separately from the thumbnail.
                    int orientation = 0;
                    Cursor cursor = null;
                    Uri uri = request.uri;

                    // A failed or empty query leaves orientation at 0: RuntimeExceptions are
                    // swallowed, and the cursor is closed in finally either way.
                    try {
                        cursor =
                            resolver.query(
                                request.uri,
                                projection,
                                /*selection=*/ null,
                                /*args=*/ null,
                                /*order=*/ null
                            );
                        if (cursor != null && cursor.moveToFirst()) {
                            orientation = cursor.getInt(0 /*column*/);
                        }
                    }
                    catch (RuntimeException ignored) {
                    }
                    finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    String mimeType = resolver.getType(uri);
                    // A null MIME type counts as an image.
                    boolean isVideo = mimeType != null && mimeType.startsWith("video/");
                    // Without a target size no thumbnail is tried, and the content is streamed
                    // whole at the end.
                    if (request.hasSize()) {
                        int width = request.targetWidth;
                        int height = request.targetHeight;
                        int size;
                        // Both sides must fit a bucket: 96x96 gives 1, 200x150 gives 2, and
                        // 600x300 or 300x400 give 3 because a side exceeds 512 or 384.
                        if (width <= 96 && height <= 96) {
                            size = 1;
                        } else if (width <= 512 && height <= 384) {
                            size = 2;
                        } else {
                            size = 3;
                        }
                        int kind;
                        switch (size) {
                            case 1: {
                                kind = MediaStore.Images.Thumbnails.MICRO_KIND;
                                break;
                            }
                            case 2: {
                                kind = MediaStore.Images.Thumbnails.MINI_KIND;
                                break;
                            }
                            case 3: {
                                kind = MediaStore.Images.Thumbnails.FULL_SCREEN_KIND;
                                break;
                            }
                            default: {
                                // Unreachable: size is always 1, 2 or 3 here.
                                throw null;
                            }
                        }
                        // Full-size images are read directly instead of as a thumbnail.
                        if (!isVideo && size == 3) {
                            return new N_2(null, F4.h_2.J(context.getContentResolver().openInputStream(uri)), 2, orientation);
                        }

                        // parseId reads the last path segment as the row id and throws
                        // NumberFormatException if it isn't numeric; full-size images have already
                        // returned, so only thumbnail requests need an id.
                        long id = ContentUris.parseId(uri);
                        BitmapFactory.Options opts = BitmapOptions.createBitmapOptions(request);
                        // Set before calculateInSampleSize, which gets the requested size, the
                        // bucket bounds chosen below and these options.
                        opts.inJustDecodeBounds = true;
                        int maxWidth;
                        int maxHeight;
                        switch (size) {
                            case 1: {
                                maxWidth = 96;
                                maxHeight = 96;
                                break;
                            }
                            case 2: {
                                maxWidth = 512;
                                maxHeight = 384;
                                break;
                            }
                            case 3: {
                                // Only video reaches here with size 3, so the -1 bounds pair with
                                // the video MINI_KIND request below.
                                maxWidth = -1;
                                maxHeight = -1;
                                break;
                            }
                            default: {
                                throw null;
                            }
                        }
                        BitmapOptions.calculateInSampleSize(
                            request.targetWidth,
                            request.targetHeight,
                            maxWidth,
                            maxHeight,
                            opts,
                            request
                        );

                        Bitmap bitmap = null;
                        if (isVideo) {
                            if (size == 3) {
                                // Video at size 3 asks for MINI_KIND rather than FULL_SCREEN_KIND.
                                kind = MediaStore.Video.Thumbnails.MINI_KIND;
                            }
                            bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, id, kind, opts);
                        }
                        else {
                            bitmap = MediaStore.Images.Thumbnails.getThumbnail(resolver, id, kind, opts);
                        }
                        if (bitmap != null) {
                            // The thumbnail carries the queried orientation as well.
                            return new N_2(bitmap, null, 2, orientation);
                        }
                        // An image wasn't available. Grab the full resolution one.
                    }

                    // Reached with no target size or when getThumbnail returned null; orientation
                    // still comes from the query.
                    return new N_2(null, F4.h_2.J(context.getContentResolver().openInputStream(uri)), 2, orientation);
                }
                default: {
                    // File mode opens the stream through the content resolver before reading
                    // orientation from c0.g built on the URI path, so a failed open skips the
                    // orientation read.
                    fa.c_2 source = F4.h_2.J(this.context.getContentResolver().openInputStream(request.uri));
                    Uri uri = request.uri;
                    int orientation = new c0.g(uri.getPath()).c();
                    return new N_2(null, source, 2, orientation);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as a FileNotFoundException from openInputStream, pass
            // through unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Works by erasure: the unchecked cast to T is never enforced, so thrown propagates as is.
        throw (T) thrown;
    }
}
