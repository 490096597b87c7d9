// Stand-in for the host's GIF decoder: Robolectric has no implementation of android.graphics.Movie
// (its native decode gives null), so this shadow decodes the GIF with the JDK and draws the frame
// for the time set. Registered in src/test/resources/robolectric.properties.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.Paint;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@Implements(Movie.class)
public class ShadowMovie {
    private final List<Bitmap> frames = new ArrayList<>();
    /** Time at which each frame ends, in ms from the start. */
    private final List<Integer> frameEnds = new ArrayList<>();
    private int time;

    @Implementation
    protected static Movie decodeStream(InputStream is) {
        try {
            ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
            reader.setInput(ImageIO.createImageInputStream(is));
            Movie movie = ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
            ShadowMovie shadow = Shadow.extract(movie);
            BufferedImage screen = null;
            int end = 0;
            for (int i = 0; i < reader.getNumImages(true); i++) {
                BufferedImage image = reader.read(i);
                IIOMetadataNode root = (IIOMetadataNode) reader.getImageMetadata(i).getAsTree("javax_imageio_gif_image_1.0");
                IIOMetadataNode descriptor = (IIOMetadataNode) root.getElementsByTagName("ImageDescriptor").item(0);
                IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
                int x = Integer.parseInt(descriptor.getAttribute("imageLeftPosition"));
                int y = Integer.parseInt(descriptor.getAttribute("imageTopPosition"));
                if (screen == null) {
                    // The canvas size comes from the first frame's offset plus its size, not from
                    // the GIF's logical screen size, which Android's decoder reports as width and
                    // height.
                    screen = new BufferedImage(x + image.getWidth(), y + image.getHeight(), BufferedImage.TYPE_INT_ARGB);
                }
                Graphics2D g = screen.createGraphics();
                // Each frame is drawn over all earlier ones and its disposal method is ignored,
                // unlike Android's decoder, which applies it.
                g.drawImage(image, x, y, null);
                g.dispose();
                int[] argb = screen.getRGB(0, 0, screen.getWidth(), screen.getHeight(), null, 0, screen.getWidth());
                shadow.frames.add(Bitmap.createBitmap(argb, screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
                end += control == null ? 100 : Integer.parseInt(control.getAttribute("delayTime")) * 10;
                shadow.frameEnds.add(end);
            }
            return shadow.frames.isEmpty() ? null : movie;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    @Implementation
    protected int width() {
        return frames.get(0).getWidth();
    }

    @Implementation
    protected int height() {
        return frames.get(0).getHeight();
    }

    @Implementation
    protected int duration() {
        return frameEnds.get(frameEnds.size() - 1);
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        time = relativeMilliseconds;
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        draw(canvas, x, y, null);
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y, Paint paint) {
        int frame = 0;
        while (frame < frames.size() - 1 && time >= frameEnds.get(frame)) {
            frame++;
        }
        canvas.drawBitmap(frames.get(frame), x, y, paint);
    }
}
