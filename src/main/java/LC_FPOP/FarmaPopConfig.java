package LC_FPOP;

/**
 * Service environment of the Farmácia Popular calls, set once from the company's configuration
 * and read by every later FarmaPopProcessos call. "PRODUCAO" uses the setting lc.fpop.url, any
 * other value the setting lc.fpop.url.homologacao; both default to a service on this machine.
 */
public class FarmaPopConfig {

    /**
     * Holds homologation until setAmbiente is called. It is static, so one value serves the whole
     * process.
     */
    private static String ambiente = "HOMOLOGACAO";

    public static String getAmbiente() {
        return ambiente;
    }

    public static void setAmbiente(String ambiente) {
        FarmaPopConfig.ambiente = ambiente;
    }

    public static String getUrl() {
        // The match ignores case, so "producao" also selects lc.fpop.url. A null value goes to
        // homologation.
        if ("PRODUCAO".equalsIgnoreCase(ambiente)) {
            return System.getProperty("lc.fpop.url", "http://127.0.0.1:8094/farmaciapopular");
        }
        return System.getProperty("lc.fpop.url.homologacao", "http://127.0.0.1:8094/farmaciapopular");
    }
}
