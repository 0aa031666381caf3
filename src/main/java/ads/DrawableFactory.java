package ads;

/** Owner of the shader factories (Linear/Radial/VignetteShaderFactory); they keep nothing of it. */
public class DrawableFactory {
}
