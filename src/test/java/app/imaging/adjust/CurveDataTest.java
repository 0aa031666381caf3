package app.imaging.adjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurveDataTest {
  @Test
  public void defaultCurveIsTheIdentityAndCurvatureBendsItAroundTheMiddle() {
    CurveData curve = new CurveData();
    int[] table = curve.buildLookupTable();
    for (int i = 0; i < 256; i++) {
      // A difference of up to 1 is allowed for rounding in the default table.
      assertTrue("entry " + i, Math.abs(table[i] - i) <= 1);
    }
    curve.applyCurvature(2f);
    int[] bent = curve.buildLookupTable();
    assertEquals(0, bent[0]);
    assertTrue(bent[64] != 64 && bent[192] != 192);
    // The product is negative only if the two quarter points move to opposite sides of the
    // diagonal.
    assertTrue((bent[64] - 64) * (bent[192] - 192) < 0);
    for (int i = 1; i < 256; i++) {
      assertTrue("monotone at " + i, bent[i] >= bent[i - 1]);
    }
  }

  /** Each id pinned in public.xml is R's value and the value of every holder field of that name. */
  @Test
  public void numericIdHoldersAgreeWithTheGeneratedResources() throws Exception {
    String[] holders = {"app.res.drawable.DrawableIds", "app.res.drawable.StringIds",
        "app.res.drawable.ViewIds", "app.res.drawable.XmlIds", "app.res.id.ViewIds",
        "app.resources.DrawableIds", "app.resources.IdResources", "app.resources.StringResources",
        "app.ui.strings.DrawableIds", "app.ui.strings.StringIds", "app.ui.strings.ViewIds",
        "app.ui.resource.DrawableIds", "app.ui.resource.StringResources", "app.ui.resource.ViewIds"};
    String pins = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")));
    Matcher pin = Pattern.compile("type=\"(\\w+)\" name=\"(\\w+)\" id=\"0x(\\w+)\"").matcher(pins);
    int checked = 0;
    while (pin.find()) {
      String name = pin.group(2);
      // parseUnsignedInt also accepts ids with the top bit set, which parseInt with radix 16 would
      // reject.
      int id = Integer.parseUnsignedInt(pin.group(3), 16);
      assertEquals(name, id, Class.forName("app.R$" + pin.group(1)).getField(name).getInt(null));
      for (String holder : holders) {
        for (Field field : Class.forName(holder).getFields()) {
          // A holder field is compared only when its top 16 bits (package and type) equal the
          // pin's, so a same-named field of another resource type is skipped.
          if (field.getName().equals(name) && (field.getInt(null) >> 16) == (id >> 16)) {
            assertEquals(holder + "." + name, id, field.getInt(null));
            checked++;
          }
        }
      }
    }
    // This guards against a pattern or holder list that matches nothing and would pass with no
    // checks.
    assertTrue(checked > 90);
  }
}
