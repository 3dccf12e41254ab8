/*
 * Prints an fpop receipt text on the PDV printer whose type, model and port are read once in the
 * constructor. Printing happens only for type BOBINA with one of five listed models; each prints
 * the text twice with a cut after each copy, the cut method chosen by model.
 */
package ObteZo;

import Impressora.ImpressoraLC;

import CyroDor.CyroDor_2;

public class FPopImpressao {

    //configuração da impressora
    private String tipo;
    private String modelo;
    private String porta;

    /**
     * Settings are captured at construction, so a later configuration change needs a new instance;
     * a null tipo makes imprimirFPOP throw.
     */
    public FPopImpressao() {
        this.tipo = CyroDor_2.getConfigPdv().getImpressora_tipo();
        this.modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();
        this.porta = CyroDor_2.getConfigPdv().getImpressora_porta();

    }

    public void imprimirFPOP(String cupom) throws Exception {

        // A4, any other type, or an unlisted model prints nothing and raises no error; the model
        // is compared ignoring case, the type exactly.
        if (!tipo.equals("A4")) {
            if (tipo.equals("BOBINA")) {
                if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    // Each branch opens its own ImpressoraLC on the configured port; two models
                    // use their own cut methods, the other three share acionaGuilhotina.
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotinaBema2500();                    
                    // The second copy repeats the same text through the same ImpressoraLC
                    // instance.
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotinaBema2500();

                } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotina();
                    
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotinaDR700();
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotinaDR700();
                    
                } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotina();

                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(cupom);
                    impressoraLC.acionaGuilhotina();
                }
            }

        }

    }
}
