/*
 * Turns a sale's fiscal note and its payment records into printed output for the single printer
 * type and model held in configuration. The constructor copies type, model, port, consultation URL
 * and copy counts from CyroDor_2 once. The dispatching entry points then branch on tipo and modelo
 * to pick either a command sequence on ImpressoraLC or a JasperReports DANFE. Text receipts are
 * built as strings, printed with a model-specific QR code and cut, then handed to impressaoAprazo
 * and a promissory-note routine before the drawer opens. TEF, FPOP and PBM entry points print two
 * copies of receipt text produced elsewhere; TEF then confirms the transaction, while PBM confirms
 * or annuls it depending on whether printing succeeded.
 */
package Nfce;

import Cliente.ClienteDao;

import MiraDex.MiraDexDao;

import Impressora.ImpressoraLC;

import Pbm.PbmTrnArquivo;

import Receber.ReceberDao;

import Recebimento.Recebimento_2;

import CyroDor.CyroDor_2;

import Tef.TefControle;
import Tef.TefObj;

import Venda.VendaFuncoes;
import Venda.Venda_2;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import AlleRio.AlleRioDao;
import AlleRio.AlleRioPagamento;
import Util.Funcoes;
import Cliente.Cliente_2;
import Mensagens.MsgTelaErro;
import Conecxao.GenericDAO;
import Receber.Receber_2;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

// Sends NFC-e, TEF, FPOP and PBM receipts to the configured printer model.
public class NfceImpressao {
    
    /**
     * "A4" or "BOBINA" are the only values acted on. It is read on every qualifying receipt, so it
     * must be set before imprimirAlleRio is called.
     */
    private String tipo;
    /**
     * This is the printer's display name, compared against fixed names in imprimirAlleRio. The first
     * seven names ignore case and the rest must match exactly.
     */
    private String modelo;
    /**
     * Port identifier passed unchanged to each ImpressoraLC built in this class. Every print
     * routine creates a new ImpressoraLC from it. Because the value is copied in the constructor,
     * a port changed in the configuration later is seen only by a new NfceImpressao.
     */
    private String porta;
    /**
     * Consultation address printed centred under the access key in the text receipts. The Jasper
     * routines read the same setting straight from CyroDor_2 instead of this copy, so the two can
     * differ if the configuration changes after construction.
     */
    private String urlConsulta;
    /**
     * Number of promissory-note copies. Each note routine loops from 1 up to and including this
     * value, so 2 prints two copies. A value of 0 or less prints nothing, but the receivable and
     * city lookups still run first.
     */
    private int viasPromissoria;
    /**
     * Number of extra fiscal-receipt copies that impressaoAprazo prints for a sale containing a
     * payment coded "05". These come on top of the copy each builder always prints, so 1 gives two
     * receipts in total and 0 gives just the normal one.
     */
    private int viasCupomFiscalAprazo;
    
    /**
     * Supplies the instalment rows listed under VENCIMENTOS through
     * getListaReceberImpressaoCupomVenda, keyed by sale id. It is queried once per note, not once
     * per copy.
     */
    private ReceberDao receberDao;
    /**
     * Resolves the customer's id_cidade and id_estado into the city name and UF on the promissory
     * note. If a lookup yields null, the chained getNome or getUf throws. The calling builder then
     * reports failure even though the fiscal receipt has already been printed.
     */
    private MiraDexDao miraDexDao;
    /**
     * Consulted only when the balance option equals "SIM", to add the customer's outstanding debit
     * to the promissory note.
     */
    private ClienteDao clienteDao;
    /**
     * Formats two parts of each item. escreveLinha2 receives the description with a start column
     * and the line width, for example 30 and 48 on 48-column paper.
     * escreveLinhaDescontoAcrescimoCupom merges an item's discount and surcharge into the single
     * value column.
     */
    private VendaFuncoes vendaFuncoes;

    /**
     * Snapshots every printer setting from the static holders in CyroDor_2. getConfigPdv,
     * getNfceConfig and getConfig must already return loaded objects; otherwise a
     * NullPointerException is thrown here, before any printing.
     */
    public NfceImpressao() {
        this.receberDao = new ReceberDao();
        this.miraDexDao = new MiraDexDao();
        this.clienteDao = new ClienteDao();
        this.vendaFuncoes = new VendaFuncoes();
        // tipo and modelo drive every branch below. A null tipo throws at the first equals call.
        // Most entry points catch that inside their try, but imprimir has no try, so there it
        // reaches the caller.
        this.tipo = CyroDor_2.getConfigPdv().getImpressora_tipo();
        this.porta = CyroDor_2.getConfigPdv().getImpressora_porta();
        this.modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();
        this.urlConsulta = CyroDor_2.getNfceConfig().getDanfe_urlconsulta();
        this.viasPromissoria = CyroDor_2.getConfig().getPdv_comp_nota_promissoria_numero_vias();
        // Only the a-prazo flow reads this count. Sales without a "05" payment ignore it.
        this.viasCupomFiscalAprazo = CyroDor_2.getConfig().getPdv_comp_cupom_fiscal_aprazo_numero_vias();
    }
    
    /**
     * Selects the receipt builder for the configured type and model and returns that builder's
     * result. Any type or model that matches no branch returns false without printing. A false
     * result can therefore mean either an unmatched configuration or a builder that caught an
     * error and showed its error screen.
     */
    public boolean imprimir(Nfce_2 nfce) {
        boolean val = false;
        // Only the exact strings "A4" and "BOBINA" are recognised here; abrirGaveta compares tipo
        // ignoring case instead. Under A4, the inkjet name is the only model that leads to output.
        if(tipo.equals("A4")) {
            if(modelo.equalsIgnoreCase("Jato de Tinta")) {
                val = this.graficaA4(nfce);
            }
        } else if(tipo.equals("BOBINA")) {
            // Every builder catches its own exceptions and returns false after logging, so nothing
            // thrown while building or printing escapes imprimir. The builder's boolean is
            // returned as it is.
            if(modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                val = this.bematech2500(nfce);
            } else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                val = this.bematech4200(nfce);
            } else if(modelo.equalsIgnoreCase("Daruma DR700L")) {
                val = this.darumaDR700(nfce);
            } else if(modelo.equalsIgnoreCase("Epson TM-20")) {
                val = this.epsonT20(nfce);
            } else if(modelo.equalsIgnoreCase("Elgin 9")) {
                val = this.elgin9(nfce);
            } else if(modelo.equalsIgnoreCase("Epson TM-T81")) {
                val = this.epsonT81(nfce);
            } else if(modelo.equalsIgnoreCase("Elgin VOX")) {
                val = this.elginVOX(nfce);
            } else if(modelo.equals("Sweda SI-300S")) {
                val = this.swedaSI300S(nfce);
            } else if(modelo.equals("Control iD")) {
                val = this.controlId(nfce);
            } else if(modelo.equals("Tectoy Q4")) {
                val = this.tectoyQ4(nfce);
            } else if(modelo.equals("58mm Grafica")) {
                // The two graphic bobbin models skip ImpressoraLC. They fill a JasperReports DANFE
                // from the database through the OS print system, so the note must already be
                // stored under its id.
                val = this.grafica58mm(nfce);
            } else if(modelo.equals("80mm Grafica")) {
                val = this.grafica80mm(nfce);
            } else if(modelo.equals("Tanca Tp-650")) {
                val = this.tancaTp65(nfce);
            }
        }
        return val;
    }
    
    
    /**
     * Prints both card-receipt vias for each payment whose TefObj has status "0", then confirms
     * that transaction through TefControle. Payments without a TefObj or with any other status are
     * left untouched. The result starts true and only a print exception makes it false. Once false
     * it stays false, so one failed payment makes the whole call report failure while later
     * payments are still printed and confirmed.
     */
    public boolean imprimirTEF(ArrayList<Recebimento_2> listaPag) {
        boolean val = true;
        for (Recebimento_2 rec : listaPag) {
            // The null check short-circuits before getStatus is read. A TefObj whose status is
            // itself null throws here, outside any try, so the exception leaves the method and the
            // remaining payments are neither printed nor confirmed.
            if (rec.getTefObj() != null && rec.getTefObj().getStatus().equals("0")) {
                TefObj tefObj = rec.getTefObj();
                try {
                    if (tipo.equals("A4")) {

                    } else if (tipo.equals("BOBINA")) {
                        // Each branch prints via 1, cuts, prints via 2 and cuts again, using the
                        // cut command tied to that model. The branch that ends with
                        // acionaGuilhotinaElginVox instead prints both vias back to back with one
                        // cut after the second.
                        if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotinaBema2500();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotinaBema2500();
                        } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotinaDR700();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotinaDR700();
                        } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                            // Both vias are sent before a single cut, the same pattern this model
                            // follows for FPOP, PBM and the integration receipts.
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotinaElginVox();
                        } else if (modelo.equals("Sweda SI-300S")) {

                        } else if (modelo.equals("Control iD")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotinaControlID();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotinaControlID();
                        } else if (modelo.equals("Tectoy Q4")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equals("58mm Grafica")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equals("80mm Grafica")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        } else if (modelo.equals("Tanca Tp-650")) {
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            impressoraLC.imprimir(tefObj.getComprovante1Via());
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(tefObj.getComprovante2Via());
                            impressoraLC.acionaGuilhotina();
                        }
                        
                    }
                    
                } catch (Exception ex) {
                    // A print failure only marks the result. The confirmation block below still
                    // runs, so a transaction is confirmed even when its receipt did not print.
                    val = false;
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Confirmation has its own try. A confirmation error is logged but neither stops
                // the loop nor changes val, so the caller sees it only in the log.
                try {
                    // A new TefControle is created for each payment, and confirmaVenda receives
                    // the same TefObj whose vias were just printed.
                    TefControle tefControle = new TefControle();
                    tefControle.confirmaVenda(tefObj);
                } catch (Exception ex) {
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
        }
        
        // true when no payment qualified, including for an empty list. A null list throws from the
        // for statement.
        return val;
        
    }
    
    /**
     * Prints the two vias of one TEF transaction using the same per-model sequences as the list
     * version. It does not check the status and does not confirm, so any confirmation is up to the
     * caller. A null tefObj is dereferenced only inside a matched BOBINA branch; the exception
     * there is caught and the result becomes false.
     */
    public boolean imprimirTEF(TefObj tefObj) {
        boolean val = true;
        try {
            if (tipo.equals("A4")) {
            } else if (tipo.equals("BOBINA")) {
                // For the cut sequences, each model pairs imprimir with its own acionaGuilhotina
                // variant. A new model needs a branch here and in the list version to get TEF
                // receipts.
                if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotinaBema2500();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotinaDR700();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotinaDR700();
                } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotinaElginVox();
                } else if (modelo.equals("Sweda SI-300S")) {
                    
                } else if (modelo.equals("Control iD")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotinaControlID();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotinaControlID();
                } else if (modelo.equals("58mm Grafica")) {
                    
                } else if (modelo.equals("Tectoy Q4")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotina();
                } else if (modelo.equals("Tanca Tp-650")) {
                    ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                    impressoraLC.imprimir(tefObj.getComprovante1Via());
                    impressoraLC.acionaGuilhotina();
                    impressoraLC.imprimir(tefObj.getComprovante2Via());
                    impressoraLC.acionaGuilhotina();
                }
                
            }
            
        } catch (Exception ex) {
            // Any exception while printing is logged and reported as false. Nothing is retried
            // and, unlike the NFC-e builders, no error screen is shown.
            val = false;
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return val;
        
    }
    
    
    /**
     * Prints the FPOP linked receipt as two identical copies, each followed by the model's cut.
     * Only BOBINA models reach the printer. The result becomes false only when printing throws.
     */
    public boolean imprimirFPOP(Venda_2 venda) {
        boolean val = true;
        
        // Only an FPOP whose return code is an accepted confirmation, "00R" or "01R", is printed.
        // Otherwise the method returns true without printing.
        if (venda.getfPop() != null && venda.getfPop().getCodigo_retornocom() != null 
                && (venda.getfPop().getCodigo_retornocom().equals("00R") || venda.getfPop().getCodigo_retornocom().equals("01R"))) {
            try {
                if (tipo.equals("A4")) {
                } else if (tipo.equals("BOBINA")) {
                    if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        // The same cupom_vinculado text is sent for both copies. Unlike TEF and
                        // PBM, there is no separate second-via text.
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaBema2500();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaBema2500();
                    } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);                    
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaDR700();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaDR700();
                    } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaElginVox();
                    } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equalsIgnoreCase("Control iD")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaControlID();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotinaControlID();
                    } else if (modelo.equals("Tectoy Q4")) {                    
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equals("Tanca Tp-650")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getfPop().getCupom_vinculado());
                        impressoraLC.acionaGuilhotina();
                    }
                }
                
            } catch (Exception ex) {
                // Failures are logged only and no error screen appears, so the caller must check
                // the boolean to learn that the linked receipt did not print.
                val = false;
                Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            }
            
        }
        
        return val;
        
    }    
    
    /**
     * Prints the two PBM vouchers. Then, when getPbm() equals the one provider literal checked
     * below, it writes either a confirmation or an annulment depending on whether printing
     * succeeded. A sale without a PbmVenda returns true untouched. The print must finish before
     * the provider step, because that step reads val to decide between the two outcomes.
     */
    public boolean imprimirPBM(Venda_2 venda) {
        boolean val = true;
        if (venda.getPbmVenda() != null) {
            try {
                if (tipo.equals("A4")) {
                } else if (tipo.equals("BOBINA")) {
                    if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        // The two copies are distinct texts: getComprovante1 first, then
                        // getComprovante2, each followed by the model's cut.
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotinaBema2500();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotinaBema2500();
                    } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);                    
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotinaDR700();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotinaDR700();
                    } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                        // This model sends both vouchers before a single cut, matching its TEF and
                        // FPOP sequences.
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotinaElginVox();
                    } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equalsIgnoreCase("Control iD")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotinaControlID();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotinaControlID();
                    } else if (modelo.equals("Tectoy Q4")) {                    
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotina();
                    } else if (modelo.equals("Tanca Tp-650")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante1());
                        impressoraLC.acionaGuilhotina();
                        impressoraLC.imprimir(venda.getPbmVenda().getComprovante2());
                        impressoraLC.acionaGuilhotina();
                    }
                }
                
            } catch (Exception ex) {
                // Records the print failure so the provider step below annuls instead of
                // confirming.
                val = false;
                Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (venda.getPbmVenda() != null) {
                try {
                    // equals is called on the value returned by getPbm(). A null provider
                    // therefore throws here, is caught, and makes the result false even if both
                    // vouchers printed.
                    if (venda.getPbmVenda().getPbm().equals("TRN CENTRE")) {
                        PbmTrnArquivo arquivo = new PbmTrnArquivo();
                        // A successful print confirms the transaction and a failed print annuls
                        // it. For example, a port error while printing sets val to false, so
                        // anulacao is called and the method returns false.
                        if (val) {
                            arquivo.confirmacao(venda.getPbmVenda().getPbmTrnVenda());
                        } else {
                            arquivo.anulacao(venda.getPbmVenda().getPbmTrnVenda());
                        }
                    }
                } catch (Exception ex) {
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                    // A failure while writing the confirmation or annulment also returns false. A
                    // false result can therefore come from either the print or this follow-up
                    // step.
                    val = false;
                }
            }
        }
        
        return val;
        
    }    
    

    /**
     * Prints a customer copy and an establishment copy of the receipt for each payment finished
     * through the integration. For each qualifying Recebimento_2 it loads the AlleRioPagamento by
     * the payment's NSU and builds both texts from four of its fields: transaction id, end-to-end
     * id, timestamp and received amount. It then prints them with the model's cut sequence.
     * Payments from another provider, payments whose integration flag is not "S", and all payments
     * under A4 are skipped.
     */
    public boolean imprimirAlleRio(ArrayList<Recebimento_2> listaPag){
        // Stays true unless a model branch throws. Once false it remains false for the rest of the
        // list, while later payments are still attempted.
        boolean val = true;
        for(Recebimento_2 rec : listaPag){
            // This filter and the flag check below run outside the try. A payment whose
            // getPagamento(), getLcpix_psp() or getPode_finalizarviaintegracao() yields null
            // throws out of the method and leaves later payments unprinted.
            if(!rec.getPagamento().getLcpix_psp().equals("LC Pay")) continue;
            // Only the exact flag "S" leads to printing. Any other value, including lower-case
            // "s", skips the payment without a trace.
            if(rec.getPagamento().getPode_finalizarviaintegracao().equals("S")){
                try {
                    // Under A4 the loop moves on to the next payment instead of ending, so an A4
                    // configuration never prints these receipts and the result stays true.
                    if(tipo.equals("A4")){                        
                        continue;
                    }
                    else if(tipo.equals("BOBINA")){

                        if(modelo.equalsIgnoreCase("BEMA MP-2500 TH")){
                            // The payment row is loaded inside each branch, so an unmatched model
                            // neither queries nor prints. If the lookup yields null, the first
                            // getter below throws and the result becomes false.
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            // The two texts differ only in the line naming the copy; every other
                            // line repeats the same four fields. The amount goes through
                            // Funcoes.formatoReal and the timestamp is printed exactly as stored.
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            // Customer copy first, establishment copy second, each followed by
                            // this model's own cut command.
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotinaBema2500();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotinaBema2500();
                            
                        } else if(modelo.equalsIgnoreCase("BEMA MP-4200 TH")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                            
                        } else if(modelo.equalsIgnoreCase("Daruma DR700L")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotinaDR700();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotinaDR700();
                        
                        }else if(modelo.equalsIgnoreCase("Epson TM-20")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                            
                        } else if(modelo.equalsIgnoreCase("Elgin 9")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        } else if(modelo.equalsIgnoreCase("Epson TM-T81")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        
                        } else if(modelo.equalsIgnoreCase("Elgin VOX")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            // Both copies are sent before the single acionaGuilhotinaElginVox cut,
                            // as in this model's other receipt types.
                            impressoraLC.imprimir(cupom);
                            impressoraLC.imprimir(cupom2);
                            impressoraLC.acionaGuilhotinaElginVox();                            
                        
                        } else if(modelo.equals("Sweda SI-300S")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            // This branch sends text through imprimirSweda instead of imprimir,
                            // matching how swedaSI300S prints its NFC-e, but still cuts with the
                            // generic acionaGuilhotina.
                            impressoraLC.imprimirSweda(cupom);
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimirSweda(cupom2);
                            impressoraLC.acionaGuilhotina();      
                    
                        } else if(modelo.equals("Control iD")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);
                            impressoraLC.acionaGuilhotinaControlID();
                            impressoraLC.imprimir(cupom2);
                            impressoraLC.acionaGuilhotinaControlID();
                            
                        } else if(modelo.equals("58mm Grafica")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            // Here the heading is split so the copy name sits on its own line,
                            // which makes each copy one line longer than in the other branches.
                            cupom += "Comprovante Pix\n";
                            cupom += "Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix\n";
                            cupom2 += "Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();                            
                        } else if(modelo.equals("80mm Grafica")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);    
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();                            
                        } else if(modelo.equals("Tectoy Q4")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        } else if(modelo.equals("Tanca Tp-650")){
                            AlleRioPagamento alleRioPagamento = new AlleRioDao().getAlleRioPagamento(rec.getNumero_nsu());
                            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                            String cupom = "";
                            cupom += "LC PAY\n";
                            cupom += "Comprovante Pix - Via cliente\n";
                            cupom += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";
                            
                            String cupom2 = "";
                            cupom2 += "LC PAY\n";
                            cupom2 += "Comprovante Pix - Via estabelecimento\n";
                            cupom2 += "TRANSACAO ID:"+alleRioPagamento.getIntencao_transactionid()+"\n";
                            cupom2 += "NUMERO CONTROLE:"+alleRioPagamento.getStatus_paymentreceived_endtoendid()+"\n";
                            cupom2 += "DATA/HORA:"+alleRioPagamento.getStatus_paymentreceived_transaction_timestamp()+"\n";
                            cupom2 += "VALOR:"+Funcoes.formatoReal(alleRioPagamento.getStatus_paymentreceived_received_amount()) +"\n";                            
                            impressoraLC.imprimir(cupom);
                            impressoraLC.acionaGuilhotina();
                            impressoraLC.imprimir(cupom2);                        
                            impressoraLC.acionaGuilhotina();
                        }
                    }
                }catch (Exception ex) {
                    // The failure is logged and the loop continues with the next payment. No error
                    // screen is shown.
                    val = false;
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                }           
            }

        }
        return val;
    }    

    /**
     * Builds the whole 48-column text DANFE in one string. It prints that string, then the QR code
     * through the DR700 command, then the footer held in aux3, and cuts. When a "05" payment was
     * seen it goes on to the extra fiscal copies and the promissory note, then opens the drawer
     * and returns true. Any exception is logged and shown in an MsgTelaErro and the method returns
     * false, even if part of the paper output already came out.
     */
    private boolean darumaDR700(Nfce_2 nfce) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            String c = "";
            boolean isPagAprazo = false; // caso seja pagamento a prazo imprime a nota promissoria
            // Sale id, note id and customer are read up front because the promissory note needs
            // them after the receipt text is finished.
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            // Each header line is centred to 48 columns, the same width as the dashed separator
            // lines in this layout.
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            c += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()
                    + ", " + nfce.getEmpresa().getNumero()
                    + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()
                    + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            c += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            c += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            c += "------------------------------------------------\n";
            // Each item takes two printed lines: code and description first, then quantity, unit,
            // unit price, discount or surcharge, and subtotal. Up to two more lines follow when
            // the item has additional product information.
            for (NfceDet det : nfce.getLista()) {
                c += Funcoes.algLeft(det.getProd_item(), 3);
                // Products whose barcode field is "SEM GTIN" show their internal code instead.
                // getProd_cean must not be null, or equals throws and the whole receipt fails.
                c += Funcoes.algLeft((det.getProd_cean().equals("SEM GTIN") ? det.getProd_cprod() : det.getProd_cean()), 13);
                // The first line's fixed fields are 3, 13 and 29 wide, 45 columns in all.
                // escreveLinha2 then receives the same description with start 30 and width 48 to
                // finish the line.
                c += Funcoes.algLeft(det.getProd_xprod(), 29);
                c += vendaFuncoes.escreveLinha2(det.getProd_xprod(), 30, 48);
                c += "\n";
                // Value line widths: 6 + 6 + 10 + 10 + 11 = 43 columns.
                c += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getProd_quantidade()), 6);
                c += Funcoes.algRight(det.getProd_ucom(), 6);
                c += Funcoes.algRight(Funcoes.formatoRealDigitos(det.getProd_preco()), 10);
                c += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(det.getProd_desconto(), det.getProd_acrescimo()), 10);
                c += Funcoes.algRight(Funcoes.formatoReal(det.getProd_subtotal()), 11);
                c += "\n";
                if (det.getProd_infAdProd() != null) {
                    // Additional information over 48 characters is split across two lines. The
                    // first line formats it to width 47; the second takes a slice starting at
                    // index 48 of a wider formatting. Text of 48 characters or fewer gets a single
                    // line at width 47.
                    if (det.getProd_infAdProd().length() > 48) {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 95).substring(48, 96);
                        c += "\n";
                    } else {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                    }
                }
            }
            // Closes the item list. The totals block below is built only from the note's header
            // totals, not recomputed from the items.
            c += "------------------------------------------------\n";
            // Totals rows use a 3-space indent and two 20-column fields, 43 columns in all. The
            // item count is the number of NfceDet lines, not the sum of their quantities; three
            // lines of 2 units each print 3.
            c += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            c += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            // The discount and surcharge rows appear only when their value is positive.
            if (nfce.getTotais_vdesc() > 0) {
                c += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            // The amount-due row appears when either adjustment is positive. A sale with neither
            // shows only VALOR TOTAL, and one with a discount of 5 shows all three figures.
            if (nfce.getTotais_vdesc() > 0 || nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            // Each payment line shows the description NfceFuncoes maps from the tpag code, next to
            // the original paid amount right-aligned in 20 columns.
            c += "   FORMA DE PAGAMENTO              Valor Pago\n";
            for (NfceFPag fpag : nfce.getListaFPag()) {
                c += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(fpag.getFpag_tpag()), 20);
                c += Funcoes.algRight(Funcoes.formatoReal(fpag.getFpag_vpagOriginal()), 20) + "\n";

                // A single payment coded "05" among several is enough to switch on the extra
                // fiscal copies and the promissory note.
                if (fpag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            // Change is printed only when positive.
            if (nfce.getTotais_vtroco() > 0) {
                c += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            c += "------------------------------------------------\n";
            c += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            // Uses the constructor's snapshot of the consultation URL, not a fresh read of the
            // configuration.
            c += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            c += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            // The access key is printed over two lines. The first takes characters 0 to 29,
            // formats them and cuts the result to 30 columns; the second takes characters 24 to 43
            // and cuts to 24. A key shorter than 44 characters throws
            // StringIndexOutOfBoundsException here, which the catch turns into an error screen and
            // false.
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            c += "------------------------------------------------\n";
            // The consumer block appears only when a CPF or CNPJ is on the note. The name and
            // address lines also require dest_xnome; without a document the receipt says the
            // consumer is unidentified.
            if (nfce.getDest_cpfcnpj() != null) {
                c += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                c += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                // This builder prints the name stored on the note but takes the address and
                // district from getCliente(). A note that carries a name but has no Cliente_2
                // therefore throws here.
                if (nfce.getDest_xnome() != null) {
                    c += Funcoes.centralizarTexto(nfce.getDest_xnome(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                c += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }

            // Number and series are parsed as integers before formatoCodigo9 and formatoCodigo3
            // zero-pad them. A non-numeric or empty value throws NumberFormatException and aborts
            // the receipt.
            c += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero()))
                    + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";

            // Emission time goes through formataDataHoraBrasil. Authorization time below is
            // printed as stored, without formatting.
            c += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";

            // Protocol and authorization time are each printed only when present, so a note
            // printed before authorization has neither line.
            if (nfce.getAut_protocolo() != null) {
                c += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }

            if (nfce.getAut_datahora() != null) {
                c += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }

            // An emission type of "9" adds the contingency notice after the authorization data.
            if (nfce.getIde_tpEmis().equals("9")) {
                c += "------------------------------------------------\n";
                c += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                c += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null && nfce.getInfAdic_infcpl().length() > 0) {
                // Hyphens in the complementary information act as line breaks: "LINE A-LINE B"
                // prints as two lines. All hyphens are replaced, including ones meant as ordinary
                // text.
                c += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
            }

            // The body ends on a separator with no trailing newline, and the QR code is printed
            // right after it.
            c += "------------------------------------------------";
            // The footer is kept apart in aux3. It holds the total tax value right-aligned in 7
            // columns, a separator, and the centred site and version followed by a blank line. It
            // is printed after the QR code and reused for the extra copies.
            String aux3 = "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            aux3 += "------------------------------------------------\n";
            aux3 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n\n";

            // The print order is fixed: body, QR code, footer, cut. impressaoAprazo replays this
            // order with the same strings, so a layout change here also changes the extra copies.
            print.imprimir(c);
            print.imprimirQRCodeDR700(nfce.getAut_qrcode());
            print.imprimir(aux3);
            print.acionaGuilhotinaDR700();

            // Does nothing unless isPagAprazo is true. Otherwise it prints viasCupomFiscalAprazo
            // further copies from the same body, QR payload and footer, each cut by
            // acionaGuilhotinaDR700.
            impressaoAprazo(isPagAprazo, c, aux3, nfce.getAut_qrcode(), print);// imprime a nota de pagamento a prazo da promissoria   
            // In the 48-column note routine, this model's name selects acionaGuilhotinaDR700 after
            // each copy, the same cut used above.
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, print);// imprime a nota promissoria
            // The drawer opens only after everything has printed. An exception in the a-prazo or
            // promissory step skips the drawer, and the method returns false.
            print.acionaGavetaDarumaDR700();
            return true;
        } catch (Exception ex) {
            // Logged, then shown in an error screen that names this method, after which control
            // falls through to return false.
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "darumaDR700").setVisible(true);
        }
        return false;
    }

    /**
     * Same 48-column layout as darumaDR700, with three differences. Text goes through
     * imprimirBema25004200 and the QR code through imprimirQRCodeBema42002500. The consumer name
     * comes from getCliente() rather than the note. The footer is held in c2. After the cut come
     * the extra copies and the promissory note, and then the drawer opens with
     * acionaGavetaBema2500ElginVOX.
     */
    private boolean bematech2500(Nfce_2 nfce) {
        try {
            ImpressoraLC print = new ImpressoraLC(porta);
            // c holds everything above the QR code and c2 the footer below it. Both are passed
            // unchanged to impressaoAprazo for the extra copies.
            String c = "", c2 = "";
            boolean isPagAprazo = false; // caso seja pagamento a prazo imprime a nota promissoria
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            c += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            c += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()
                    + ", " + nfce.getEmpresa().getNumero()
                    + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()
                    + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            c += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            c += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            c += Funcoes.centralizarTexto("da Nota Fiscal de Consumidor Eletronica", 48) + "\n";
            c += "------------------------------------------------\n";
            for (NfceDet det : nfce.getLista()) {
                c += Funcoes.algLeft(det.getProd_item(), 3);
                c += Funcoes.algLeft((det.getProd_cean().equals("SEM GTIN") ? det.getProd_cprod() : det.getProd_cean()), 13);
                c += Funcoes.algLeft(det.getProd_xprod(), 29);
                c += vendaFuncoes.escreveLinha2(det.getProd_xprod(), 30, 48);
                c += "\n";
                c += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getProd_quantidade()), 6);
                c += Funcoes.algRight(det.getProd_ucom(), 6);
                c += Funcoes.algRight(Funcoes.formatoRealDigitos(det.getProd_preco()), 10);
                c += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(det.getProd_desconto(), det.getProd_acrescimo()), 10);
                c += Funcoes.algRight(Funcoes.formatoReal(det.getProd_subtotal()), 11);
                c += "\n";
                if (det.getProd_infAdProd() != null) {
                    if (det.getProd_infAdProd().length() > 48) {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 96).substring(48, 97);
                        c += "\n";
                    } else {
                        c += Funcoes.algLeft(det.getProd_infAdProd(), 47);
                        c += "\n";
                    }
                }
            }
            c += "------------------------------------------------\n";
            c += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            c += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                c += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_vdesc() > 0 || nfce.getTotais_voutro() > 0) {
                c += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            c += "   FORMA DE PAGAMENTO              Valor Pago\n";
            for (NfceFPag fpag : nfce.getListaFPag()) {
                c += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(fpag.getFpag_tpag()), 20);
                c += Funcoes.algRight(Funcoes.formatoReal(fpag.getFpag_vpagOriginal()), 20) + "\n";

                if (fpag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                c += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            c += "------------------------------------------------\n";
            c += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            c += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            c += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            c += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            c += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                c += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                c += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) {
                    // The name line reads getCliente().getNome(), although the guard above checks
                    // the note's getDest_xnome(). getCliente() must therefore be non-null whenever
                    // the note carries a name.
                    c += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    c += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                c += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }

            c += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero()))
                    + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            c += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";

            if (nfce.getAut_protocolo() != null) {
                c += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }

            if (nfce.getAut_datahora() != null) {
                c += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }

            if (nfce.getIde_tpEmis().equals("9")) {
                c += "------------------------------------------------\n";
                c += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                c += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null && nfce.getInfAdic_infcpl().length() > 0) {
                c += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
            }

            c += "------------------------------------------------";
            // The footer lines are collected separately because they are printed after the QR
            // code. This footer ends with a newline before the cut.
            c2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            c2 += "------------------------------------------------\n";
            c2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";

            // The text goes through imprimirBema25004200, and impressaoAprazo uses the same call
            // for this model's copies, so a change to the print call must be made in both places.
            print.imprimirBema25004200(c);
            print.imprimirQRCodeBema42002500(nfce.getAut_qrcode());
            print.imprimirBema25004200(c2);
            print.acionaGuilhotinaBema2500();

            // For this model name, impressaoAprazo and impressaoNotaPromissoria48 both cut with
            // acionaGuilhotinaBema2500, the same command used just above.
            impressaoAprazo(isPagAprazo, c, c2, nfce.getAut_qrcode(), print);// imprime a nota de pagamento a prazo da promissoria   
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, print);// imprime a nota promissoria
            print.acionaGavetaBema2500ElginVOX();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            // The error screen names this method; the receipt may be partly printed when it
            // appears.
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "bematech2500").setVisible(true);
        }
        return false;
    }

    /**
     * Builds the 50-column variant of the text DANFE. Item values use five 9-column fields, and
     * totals use a 5-space indent with two 19-column fields. It prints with imprimirBema25004200
     * and cuts with acionaGuilhotina. For the promissory note it calls impressaoNotaPromissoria50,
     * whose branch for this model prints and cuts the same way.
     */
    private boolean bematech4200(Nfce_2 nfce) {
        //inicializa a imprssora
        try {
            
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            

            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
                    
            // Header lines are centred to 50 here, matching the 50-dash separators of this layout.
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 50) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 50) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 50) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 50) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 50) + "\n";
            cupom += "--------------------------------------------------" + "\n";
            //itens
            for (NfceDet nfceDet : nfce.getLista()) {
                // First item line: 3 + 13 + 31 = 47 columns, followed by escreveLinha2 with start
                // 32 and width 50.
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean()), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 31);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 32, 50);
                cupom += "\n";
                // Value line: five fields of 9 columns, 45 in all. Quantity is left-aligned and
                // the other four right-aligned.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 9);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 9);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 9);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 9);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 9);

                cupom += "\n";

                
                if (nfceDet.getProd_infAdProd() != null) {
                    // The wrap threshold follows the paper width. Text over 50 characters is split
                    // into a 49-wide first line and a second line taken from index 50.
                    if (nfceDet.getProd_infAdProd().length() > 50) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 49); //infAdProd
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 99).substring(50, 100); //infAdProd 
                        cupom += "\n";

                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 49); //infAdProd
                        cupom += "\n";
                    }
                }

            }
            cupom += "--------------------------------------------------" + "\n";
            // Totals: 5 spaces plus two 19-column fields give 43 columns, the same total the
            // 48-column layouts reach with a 3-space indent and 20-column fields.
            cupom += "     " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 19) + Funcoes.algRight(nfce.getLista().size() + "", 19) + "\n";
            cupom += "     " + Funcoes.algLeft("VALOR TOTAL R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 19) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "     " + Funcoes.algLeft("DESCONTO R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 19) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "     " + Funcoes.algLeft("ACRESCIMO R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 19) + "\n";
            }
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "     " + Funcoes.algLeft("VALOR A PAGAR R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 19) + "\n";
            }

            // The heading's spacing is set for the 19-column fields, so it lines up with the
            // payment rows below.
            cupom += "     FORMA DE PAGAMENTO            Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "     " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 19);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 19) + "\n";
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo= true;
                }
            }

            if (nfce.getTotais_vtroco() > 0) {
                cupom += "     " + Funcoes.algLeft("TROCO R$", 19) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 19) + "\n";
            }

            cupom += "--------------------------------------------------" + "\n";
            cupom += Funcoes.centralizarTexto("Consulte pela Chave de Acesso em:", 50) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 50) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 50) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 50) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 50) + "\n";
            cupom += "--------------------------------------------------" + "\n";
            // imprime destinatario
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 50) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 50) + "\n";
                // somente imprime demais dados do destinatario se houver nome
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 50) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 50) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 50) + "\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 50) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 50) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 50) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 50) + "\n";
            }

            //depois dos dados da autorizacao se contingencia
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "--------------------------------------------------" + "\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 50) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 50) + "\n";
            }


            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            cupom += ("--------------------------------------------------");

            //rodape impresso depois do QRCode
            cupom2 += "Trib.Tot.(Lei Federal 12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "--------------------------------------------------" + "\n";
            // The footer ends without a newline; the cut command follows right after it.
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50);
            impressoraLC.imprimirBema25004200(cupom);
            


            impressoraLC.imprimirQRCodeBema42002500(nfce.getAut_qrcode());
            
            impressoraLC.imprimirBema25004200(cupom2);
            //corte de papel
            impressoraLC.acionaGuilhotina();
            
             // The extra copies reuse cupom and cupom2, which already hold the 50-column text, so
             // impressaoAprazo only replays the print calls.
             impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            // The 50-column note keeps the promissory layout the same width as the receipt on this
            // paper.
            impressaoNotaPromissoria50(isPagAprazo, id_venda, id_nfce,  nfce.getIde_dhEmi(), cliente, impressoraLC);

            // aciona gaveta
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            // true means the receipt, any extra copies, the promissory note and the drawer command
            // all went out without an exception.
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
             new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "bematech4200").setVisible(true);
            return false;
        }

    }

    /**
     * 48-column text DANFE whose header adds the state registration (IE) after the CNPJ. Text goes
     * through plain imprimir and the QR code through imprimirQRCodeEpsonT20, a pair that several
     * other builders and their impressaoAprazo branches also use. It cuts with acionaGuilhotina
     * and uses the shared drawer command.
     */
    private boolean epsonT20(Nfce_2 nfce) {
        // inicializa impressora
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            // The IE is appended to the CNPJ line, so this one centred line holds both
            // registrations.
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()) + " IE:" + nfce.getEmpresa().getIe(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom += "------------------------------------------------" + "\n";
            //itens
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean()), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);

                //completa a descricao e imprime em outra linha para que possa dar o espacamento 
                //para as informcoes da quantidade e valor
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";

                //infporeAdicional
                
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47); //infAdProd                        
                        cupom += "\n";
                        // Second slice of long additional information, taken from index 48 of the
                        // text formatted to width 96.
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97); //infAdProd 
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47); //infAdProd
                        cupom += "\n";
                    }
                }               

            }
            cupom += "------------------------------------------------" + "\n";
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            cupom += "   FORMA DE PAGAMENTO              Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo= true;
                }
            }

            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }

            cupom += "------------------------------------------------" + "\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            //exibindo a descricao CHAVE ACESSO
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";

            cupom += "------------------------------------------------" + "\n";
            // imprime destinatario
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                // somente imprime demais dados do destinatario se houver nome
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48)  + "\n";
            }
            //depois dos dados da autorizacao se contingencia
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------" + "\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }


            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            // The body keeps its trailing newline here before the QR code is sent.
            cupom += ("------------------------------------------------" + "\n");

            //rodape impresso depois do QRCode
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------" + "\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48);
            // Print order: body, QR code, footer, then the cut that follows.
            impressoraLC.imprimir(cupom);            
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());            
            impressoraLC.imprimir(cupom2);
            //corte de papel
            impressoraLC.acionaGuilhotina();
             
             // impressaoAprazo's branch for this model name replays imprimir,
             // imprimirQRCodeEpsonT20, imprimir and acionaGuilhotina, the same four steps just
             // performed.
             impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            // In the 48-column note routine, this model's name selects acionaGuilhotina after each
            // copy.
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
            // aciona gaveta
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "epsonT20").setVisible(true);
            return false;
        }
    }

    /**
     * 48-column text DANFE. The cut uses acionaGuilhotinaElgin, while the drawer uses the shared
     * acionaGavetaBema4200EpsonTM20Elgin9. The success return comes after the try, so reaching it
     * means every step completed, including the promissory note.
     */
    private boolean elgin9(Nfce_2 nfce) {

        try {
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;

            // Printer Connection
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);

            // Utilizado na Impressão
            int id_venda = nfce.getId_venda();
            // The note id is printed after "NFC-e:" on the promissory note, next to the sale id.
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            // Cabeçalho
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // Items
            for (NfceDet nfceDet : nfce.getLista()) {

                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_item(), 3); //: Item
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);     //: EAN
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_xprod(), 29);     //: Descrição
                cupom = cupom + vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);  //: Qdte
                cupom = cupom + Funcoes.algRight(nfceDet.getProd_ucom(), 6);       //: Undade
                cupom = cupom + Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);          //: Preço
                cupom = cupom + Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);          //: (-/+)Desc/Acres
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);      //: (=)Total
                cupom = cupom + "\n";

                // informação Adicional do Item
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom = cupom + "\n";
                    } else {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                    }
                }
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Totais
            cupom = cupom + "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom = cupom + "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            // Forma de Pagamento
            cupom = cupom + "   " + "FORMA DE PAGAMENTO              Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom = cupom + "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Consulta pela Chave de Acesso
            cupom = cupom + Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // RodaPé
            if (nfce.getDest_cpfcnpj() != null) { // Possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) { // Possui o nome
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }

            } else { // Não possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom = cupom + Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom = cupom + "------------------------------------------------" + "\n";
                cupom = cupom + Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            // Informação Adicional
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom = cupom + nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            cupom = cupom + "------------------------------------------------";
            // cupom2 starts with a newline, which puts the tax line one row below the QR code.
            cupom2 = "\n";
            cupom2 = cupom2 + "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 = cupom2 + "------------------------------------------------\n";
            cupom2 = cupom2 + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";

            // Enviar Para Impressora
            impressoraLC.imprimir(cupom);
            // The QR code uses the same command as epsonT20, but the cut below is this model's
            // own.
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            // impressaoAprazo's branch for this model ends with the same acionaGuilhotinaElgin
            // cut.
            impressoraLC.acionaGuilhotinaElgin();

            //** Impressão da a Prazo ***/
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);

            // Nota Promissória
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);

            // The drawer opens after the extra copies and the promissory note have printed.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

        } catch (Exception ex) {

            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "elgin9").setVisible(true);

            return false;
        }
        // Reached only when no step threw.
        return true;
    }

    /**
     * 48-column builder that prints the body, the QR code through imprimirQRCodeElginVOX, the
     * footer, and one acionaGuilhotinaElginVox cut. It sets isPagAprazo but makes no
     * impressaoAprazo call, so a sale with a "05" payment gets only the promissory note added
     * after the receipt.
     */
    private boolean elginVOX(Nfce_2 nfce) {

        try {
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;

            // Printer Connection
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);

            // Utilizado na Impressão
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            // Cabeçalho
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // Items
            for (NfceDet nfceDet : nfce.getLista()) {

                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_item(), 3); //: Item
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);     //: EAN
                cupom = cupom + Funcoes.algLeft(nfceDet.getProd_xprod(), 29);     //: Descrição
                cupom = cupom + vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom = cupom + "\n";
                cupom = cupom + Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);  //: Qdte
                cupom = cupom + Funcoes.algRight(nfceDet.getProd_ucom(), 6);       //: Undade
                cupom = cupom + Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);          //: Preço
                cupom = cupom + Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);          //: (-/+)Desc/Acres
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);      //: (=)Total
                cupom = cupom + "\n";

                // informação Adicional do Item
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom = cupom + "\n";
                    } else {
                        cupom = cupom + Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom = cupom + "\n";
                    }
                }
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Totais
            cupom = cupom + "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom = cupom + "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_vdesc() > 0 || nfce.getTotais_voutro() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            // Forma de Pagamento
            cupom = cupom + "   " + "FORMA DE PAGAMENTO              Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom = cupom + "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom = cupom + Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom = cupom + "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom = cupom + "------------------------------------------------" + "\n";

            // Consulta pela Chave de Acesso
            cupom = cupom + Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom = cupom + "------------------------------------------------" + "\n";

            // RodaPé
            if (nfce.getDest_cpfcnpj() != null) { // Possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) { // Possui o nome
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom = cupom + Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }

            } else { // Não possui Cpf ou Cnpj
                cupom = cupom + Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom = cupom + Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom = cupom + Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom = cupom + Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom = cupom + "------------------------------------------------" + "\n";
                cupom = cupom + Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom = cupom + Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            // Informação Adicional
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom = cupom + nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            // The body ends with a newline and the footer starts without one.
            cupom = cupom + "------------------------------------------------\n";
            cupom2 = "";
            cupom2 = cupom2 + "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 = cupom2 + "------------------------------------------------\n";
            cupom2 = cupom2 + Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";

            // Enviar Para Impressora
            impressoraLC.imprimir(cupom);
            // This is the only NFC-e builder that uses imprimirQRCodeElginVOX. impressaoAprazo's
            // branch for this model name uses it too.
            impressoraLC.imprimirQRCodeElginVOX(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            impressoraLC.acionaGuilhotinaElginVox();

            // Nota Promissória
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);

            // Same drawer command as bematech2500.
            impressoraLC.acionaGavetaBema2500ElginVOX();

        } catch (Exception ex) {

            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "elginVOX").setVisible(true);

            return false;
        }
        return true;
    }

    /**
     * Narrowest layout, 42 columns throughout, paired with the 42-column promissory note. One
     * cupom variable holds the body, is printed, and is then reset and reused for the footer after
     * the QR code. No impressaoAprazo call is made, so an a-prazo sale adds only the promissory
     * note.
     */
    private boolean epsonT81(Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            String cupom = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
            
            // Header lines are centred to 42, matching the 42-dash separators.
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 42)+"\n";
            cupom += Funcoes.centralizarTexto("CNPJ:"+Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()+", "+nfce.getEmpresa().getNumero()+" - "+nfce.getEmpresa().getBairro(), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()+" - "+nfce.getEmpresa().getEstado().getUf(), 42)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 42)+"\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 42)+"\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 42)+"\n";
            cupom += "------------------------------------------\n";

            // INICIO ITENS            
            for (NfceDet nfceDet : nfce.getLista()) {
                // First item line: 3 + 13 + 23 = 39 columns, then escreveLinha2 with start 24 and
                // width 42.
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3); //cod item
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN"))?nfceDet.getProd_cprod():nfceDet.getProd_cean(), 13); //cod cean
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 23); //descricao produto
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 24, 42); //descricao quebrada
                cupom += "\n";
                // Value line: 8 + 5 + 8 + 8 + 8 = 37 columns.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 8); //qtd
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 5); //un
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 8); //pr unit
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 8); //Desc.
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 8); //valor total
                cupom += "\n"; 
                if(nfceDet.getProd_infAdProd()!=null){
                    if (nfceDet.getProd_infAdProd().length() > 42) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 41);
                        cupom += "\n";
                        // Text over 42 characters is split into a 41-wide first line and a second
                        // line taken from index 42.
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 83).substring(42,84);//inicia em 42 e finaliza em 84
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 41);
                        cupom += "\n";
                    }
                }

            }
            cupom += "------------------------------------------\n";

            // Totals: a 3-space indent plus 18 and 15 columns, 36 in all.
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 18) + Funcoes.algRight(nfce.getLista().size() + "", 15) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 15) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 15) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 15) + "\n";
            }
            if ((nfce.getTotais_voutro() > 0) || (nfce.getTotais_vdesc() > 0)) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$",18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 15) + "\n";
            }

            // The heading spacing is narrower than in the 48-column builders so it fits the 18 and
            // 15 column fields.
            cupom += "   FORMA DE PAGAMENTO       Valor Pago"+"\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 18);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 15) + "\n";
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   "+Funcoes.algLeft("TROCO R$", 18) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 15) + "\n";
            }
            cupom += "------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Consulte pela Chave de Acesso em:", 42)+"\n";
            cupom += Funcoes.centralizarTexto(this.urlConsulta, 42)+"\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 42)+"\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 42)+"\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 42)+"\n";
            cupom += "------------------------------------------\n";

            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 42)+"\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 42)+"\n";
                if(nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 42)+"\n";   
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco()+", "+nfce.getCliente().getNumero(), 42)+"\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 42)+"\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 42)+"\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 42)+"\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 42)+"\n";

            if (nfce.getAut_protocolo()!= null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 42)+"\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 42)+"\n";
            }
            if(nfce.getIde_tpEmis().equals("9")){//contigencia
                cupom += "------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 42)+"\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 42)+"\n";
            }

            if ((nfce.getInfAdic_infcpl() != null) && (nfce.getInfAdic_infcpl().length() > 0)) {
                cupom += nfce.getInfAdic_infcpl().replace("-", "\n")+"\n";
            }
            
            cupom += "------------------------------------------";
            
            // The body must be sent before the footer is built, because the next step reuses cupom
            // for it.
            impressoraLC.imprimir(cupom);
            
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            
            // After this reset cupom holds only the footer.
            cupom = "";
            
            cupom += "Trib.Tot.(Lei Federal 12.741/2012)" +Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7)+"\n";
            cupom += "------------------------------------------\n";
            cupom += Funcoes.centralizarTexto(CyroDor_2.getSite()+" "+CyroDor_2.getVersao(), 42);
            
            impressoraLC.imprimir(cupom);
            
            // This generic cut ends the receipt. The promissory note below uses
            // acionaGuilhotinaEpsonT81 between its copies.
            impressoraLC.acionaGuilhotina();
                        
            // impressaoNotaPromissoria42 cuts after each copy only when the model name matches
            // this builder's name, compared ignoring case.
            impressaoNotaPromissoria42(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
    
            // The drawer opens after the promissory copies.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, getClass(), "epsonT81").setVisible(true);
            return false;
        }
    }
   
    /**
     * 56-column text DANFE for a printer that takes text through imprimirSweda. Compared with the
     * 48-column builders, the header has no telephone line and the description has no
     * escreveLinha2 continuation. The whole access key goes on one line, and number, series and
     * emission time share another. The method is public, and imprimir reaches it only when the
     * model name matches exactly, including case.
     */
    public boolean swedaSI300S(Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(this.porta);
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            // Header lines are centred to 56 columns.
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 56)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 56)+"\n";
            cupom += Funcoes.centralizarTexto("CNPJ:"+Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 56)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco()+", "+nfce.getEmpresa().getNumero()+" - "+nfce.getEmpresa().getBairro(), 56)+"\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome()+" - "+nfce.getEmpresa().getEstado().getUf(), 56)+"\n";
            // The DANFE title follows the city line directly; this header has no telephone line.
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 56)+"\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 56)+"\n";
            cupom += "-------------------------------------------------------\n";

            // INICIO ITENS            
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3); //cod item
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN"))?nfceDet.getProd_cprod():nfceDet.getProd_cean(), 13); //cod cean
                // Item line: 3 + 13 + 37 = 53 columns. The description gets only this field, with
                // no continuation call.
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 37); //descricao produto
                cupom += "\n"; //quebra linha...
                // Value line: 10 + 10 + 10 + 10 + 11 = 51 columns.
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 10); //qtd
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 10); //un
                
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10); //pr unit
                
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10); //Desc.
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11); //valor total
                cupom +="\n";
                if(nfceDet.getProd_infAdProd()!=null){
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48,97);//inicia em 48 e finaliza em 96
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }
            cupom += "-------------------------------------------------------\n";

            // Totals: a 6-space indent plus two 20-column fields, 46 columns.
            cupom += "      " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "      " + Funcoes.algLeft("VALOR TOTAL R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "      " + Funcoes.algLeft("DESCONTO R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "      " + Funcoes.algLeft("ACRESCIMO R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if ((nfce.getTotais_voutro() > 0) || (nfce.getTotais_vdesc() > 0)) {
                cupom += "      " + Funcoes.algLeft("VALOR A PAGAR R$",20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            cupom += "      FORMA DE PAGAMENTO              Valor Pago"+"\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "      " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if(nfceFPag.getFpag_tpag().equals("05")){
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "      "+Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom += "-------------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 56)+"\n";
            cupom += Funcoes.centralizarTexto(this.urlConsulta, 56)+"\n";
            cupom += Funcoes.centralizarTexto("CHAVE DE ACESSO", 56)+"\n";
            // The whole formatted key goes on one centred line. No substring calls are made, so
            // the key length is not enforced here.
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe()), 56)+"\n";
            cupom += "-------------------------------------------------------\n";

            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 56)+"\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 56)+"\n";
                if(nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 56)+"\n";   
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco()+", "+nfce.getCliente().getNumero(), 56)+"\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 56);
                    cupom += "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 56);
                cupom += "\n";
            }
            // Number, series and emission time share one centred line. The same parseInt rules
            // apply, so a non-numeric number or series aborts the receipt.
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie()))+" Emissao:"+Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 56)+"\n";

            if (nfce.getAut_protocolo()!= null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 56)+"\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 56)+"\n";
            }
            if(nfce.getIde_tpEmis().equals("9")){//contigencia
                cupom += "-------------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 56)+"\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 56)+"\n";
            }

            if ((nfce.getInfAdic_infcpl() != null) && (nfce.getInfAdic_infcpl().length() > 0)) {
                cupom += nfce.getInfAdic_infcpl().replace("-", "\n")+"\n";
            }
            
            cupom += "-------------------------------------------------------";

            // Unlike the other builders, the tax line itself is centred, here to 56 columns.
            cupom2 += Funcoes.centralizarTexto("Tributos Totais (Lei Federal12.741/2012)" +Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7), 56)+"\n";
            cupom2 += "-------------------------------------------------------\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite()+" "+CyroDor_2.getVersao(), 56);
            
            // imprimirSweda carries both text parts, while the QR code still goes through
            // imprimirQRCodeEpsonT20. impressaoAprazo's branch for this model repeats exactly this
            // mix.
            impressoraLC.imprimirSweda(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimirSweda(cupom2);
            impressoraLC.acionaGuilhotina();
            
            // pagamento a prazo
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            
            // impressaoNotaPromissoria50 compares the model name ignoring case and sends the note
            // through imprimirSweda for this model.
            impressaoNotaPromissoria50(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
            
            // Uses the shared drawer command, although abrirGaveta uses acionaGavetaSweda for this
            // model name.
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, getClass(), "swedaSI300S").setVisible(true);
            return false;
        }
    }    

    /**
     * metodo utilizado para imprimir nfc-e
     */
    private boolean controlId(final Nfce_2 nfce) {
        // Standard 48-column layout printed with imprimir and imprimirQRCodeEpsonT20. The
        // model-specific part is the cut, acionaGuilhotinaControlID, which impressaoAprazo and
        // impressaoNotaPromissoria48 also use for this model name.
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            // Only the body is built here; cupom2 is declared later, once the body is complete.
            String cupom = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom += "------------------------------------------------\n";
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN")) ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {

                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }

            cupom += "   " + "FORMA DE PAGAMENTO" + "              " + "Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            cupom += "------------------------------------------------";
            // cupom2 begins with a blank line, as in elgin9, separating the tax line from the QR
            // code.
            String cupom2 = "\n";
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite()+" "+CyroDor_2.getVersao(), 48)+"\n";
            // Print order: body, QR code, footer, cut, then the a-prazo copies and promissory
            // note.
            impressoraLC.imprimir(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            impressoraLC.acionaGuilhotinaControlID();
            // Extra copies reuse the same strings and end with acionaGuilhotinaControlID.
            impressaoAprazo(isPagAprazo,cupom,cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(),cliente,impressoraLC);
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "controlId").setVisible(true);
            return false;
        }

    }

    /**
     * metodo utilizado para imprimir nfc-e tectoy e q4
     */
    private boolean tectoyQ4(final Nfce_2 nfce) {
        // 48-column layout with the IE in the header, as in epsonT20. The body ends with a
        // trailing newline and the footer has none. Cut and drawer use the generic
        // acionaGuilhotina and the shared drawer command, which impressaoAprazo and the 48-column
        // note also apply for this model name.
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();
            
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            // The IE is appended to the CNPJ line, as in epsonT20 and tancaTp65.
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()) + " IE:" + nfce.getEmpresa().getIe(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";
            cupom += "------------------------------------------------\n";
            for (NfceDet nfceDet : nfce.getLista()) {               
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft((nfceDet.getProd_cean().equals("SEM GTIN")) ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";
                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(),nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 97);
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }
            cupom += "------------------------------------------------\n";
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            cupom += "   " + "FORMA DE PAGAMENTO" + "              " + "Valor Pago" + "\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";                
                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";
            cupom += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";
                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";            
            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }
            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }
            if (nfce.getInfAdic_infcpl() != null) {
                if (nfce.getInfAdic_infcpl().length() > 0) {
                    cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
                }
            }
            // The separator ends with a newline so the QR code starts on its own line.
            cupom += "------------------------------------------------\n";
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------\n";
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48);
            impressoraLC.imprimir(cupom);
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());
            impressoraLC.imprimir(cupom2);
            // This generic cut ends the receipt before the optional extra copies.
            impressoraLC.acionaGuilhotina();
            // Extra copies for this model repeat imprimir, imprimirQRCodeEpsonT20, imprimir and
            // acionaGuilhotina.
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(),cliente, impressoraLC);
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();
            return true;
        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "tectoyQ4").setVisible(true);
            return false;
        }
    }

    /**
     * 48-column layout with the IE in the header. Neither impressaoAprazo nor
     * impressaoNotaPromissoria48 lists this model name. As a result, the a-prazo call here prints
     * no extra fiscal copies, and promissory copies are printed one after another with no cut
     * between them.
     */
    private boolean tancaTp65(Nfce_2 nfce) {
        try {
            ImpressoraLC impressoraLC = new ImpressoraLC(porta);
            String cupom = "";
            String cupom2 = "";
            boolean isPagAprazo = false;
            int id_venda = nfce.getId_venda();
            int id_nfce = nfce.getId();
            Cliente_2 cliente = nfce.getCliente();

            //CABEÇALHO
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getFantasia(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getRazao_social(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("CNPJ:" + Funcoes.formataCpf_Cnpj(nfce.getEmpresa().getCnpj()) + " IE:" + nfce.getEmpresa().getIe(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getEndereco() + ", " + nfce.getEmpresa().getNumero() + " - " + nfce.getEmpresa().getBairro(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getCidade().getNome() + " - " + nfce.getEmpresa().getEstado().getUf(), 48) + "\n";
            cupom += Funcoes.centralizarTexto(nfce.getEmpresa().getTelefone(), 48) + "\n";
            cupom += Funcoes.centralizarTexto("DANFE NFC-e - Documento Auxiliar", 48) + "\n";
            cupom += Funcoes.centralizarTexto("da Nota Fiscal de Cosumidor Eletronica", 48) + "\n";

            //ITENS DA VENDA
            cupom += "------------------------------------------------\n";
            for (NfceDet nfceDet : nfce.getLista()) {
                cupom += Funcoes.algLeft(nfceDet.getProd_item(), 3);
                cupom += Funcoes.algLeft(nfceDet.getProd_cean().equals("SEM GTIN") ? nfceDet.getProd_cprod() : nfceDet.getProd_cean(), 13);
                cupom += Funcoes.algLeft(nfceDet.getProd_xprod(), 29);
                cupom += vendaFuncoes.escreveLinha2(nfceDet.getProd_xprod(), 30, 48);
                cupom += "\n";

                cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(nfceDet.getProd_quantidade()), 6);
                cupom += Funcoes.algRight(nfceDet.getProd_ucom(), 6);
                cupom += Funcoes.algRight(Funcoes.formatoRealDigitos(nfceDet.getProd_preco()), 10);
                cupom += Funcoes.algRight(vendaFuncoes.escreveLinhaDescontoAcrescimoCupom(nfceDet.getProd_desconto(), nfceDet.getProd_acrescimo()), 10);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceDet.getProd_subtotal()), 11);
                cupom += "\n";
                if (nfceDet.getProd_infAdProd() != null) {
                    if (nfceDet.getProd_infAdProd().length() > 48) {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                        // Second slice of long additional information, starting at index 48 of the
                        // text formatted to width 96.
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 96).substring(48, 96);
                        cupom += "\n";
                    } else {
                        cupom += Funcoes.algLeft(nfceDet.getProd_infAdProd(), 47);
                        cupom += "\n";
                    }
                }
            }

            //TOTAL DA VENDA
            cupom += "------------------------------------------------\n";
            cupom += "   " + Funcoes.algLeft("QTD. TOTAL DE ITENS", 20) + Funcoes.algRight(nfce.getLista().size() + "", 20) + "\n";
            cupom += "   " + Funcoes.algLeft("VALOR TOTAL R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vprod()), 20) + "\n";
            //DESCONTO
            if (nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("DESCONTO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vdesc()), 20) + "\n";
            }
            //ACRESCIMO
            if (nfce.getTotais_voutro() > 0) {
                cupom += "   " + Funcoes.algLeft("ACRESCIMO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_voutro()), 20) + "\n";
            }
            //VALOR A PAGAR
            if (nfce.getTotais_voutro() > 0 || nfce.getTotais_vdesc() > 0) {
                cupom += "   " + Funcoes.algLeft("VALOR A PAGAR R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vnf()), 20) + "\n";
            }
            //FORMA PAGAMENTO
            cupom += "   FORMA DE PAGAMENTO              Valor Pago\n";
            for (NfceFPag nfceFPag : nfce.getListaFPag()) {
                cupom += "   " + Funcoes.algLeft(NfceFuncoes.getFormaPagamento(nfceFPag.getFpag_tpag()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(nfceFPag.getFpag_vpagOriginal()), 20) + "\n";

                if (nfceFPag.getFpag_tpag().equals("05")) {
                    isPagAprazo = true;
                }
            }
            //TROCO
            if (nfce.getTotais_vtroco() > 0) {
                cupom += "   " + Funcoes.algLeft("TROCO R$", 20) + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vtroco()), 20) + "\n";
            }

            cupom += "------------------------------------------------\n";
            cupom += Funcoes.centralizarTexto("Cunsulte pela Chave de Acesso em:", 48) + "\n";
            cupom += Funcoes.centralizarTexto(urlConsulta, 48) + "\n";
            cupom += Funcoes.centralizarTexto("CHAVE ACESSO", 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(0, 30)).substring(0, 30), 48) + "\n";
            cupom += Funcoes.centralizarTexto(Funcoes.formatChaveAcesso(nfce.getIde_chaNfe().substring(24, 44)).substring(0, 24), 48) + "\n";

            cupom += "------------------------------------------------\n";
            if (nfce.getDest_cpfcnpj() != null) {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR", 48) + "\n";
                cupom += Funcoes.centralizarTexto("CPF/CNPJ: " + Funcoes.formataCpf_Cnpj(nfce.getDest_cpfcnpj()), 48) + "\n";

                if (nfce.getDest_xnome() != null) {
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getNome(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getEndereco() + ", " + nfce.getCliente().getNumero(), 48) + "\n";
                    cupom += Funcoes.centralizarTexto(nfce.getCliente().getBairro(), 48) + "\n";
                }
            } else {
                cupom += Funcoes.centralizarTexto("CONSUMIDOR NAO IDENTIFICADO", 48) + "\n";
            }
            cupom += Funcoes.centralizarTexto("Numero:" + Funcoes.formatoCodigo9(Integer.parseInt(nfce.getIde_numero())) + " Serie:" + Funcoes.formatoCodigo3(Integer.parseInt(nfce.getIde_serie())), 48) + "\n";
            cupom += Funcoes.centralizarTexto("Emissao:" + Funcoes.formataDataHoraBrasil(nfce.getIde_dhEmi()), 48) + "\n";

            if (nfce.getAut_protocolo() != null) {
                cupom += Funcoes.centralizarTexto("Protocolo de Autorizacao: " + nfce.getAut_protocolo(), 48) + "\n";
            }
            if (nfce.getAut_datahora() != null) {
                cupom += Funcoes.centralizarTexto("Data de Autorizacao: " + nfce.getAut_datahora(), 48) + "\n";
            }

            if (nfce.getIde_tpEmis().equals("9")) {
                cupom += "------------------------------------------------\n";
                cupom += Funcoes.centralizarTexto("EMITIDA EM CONTINGENCIA ", 48) + "\n";
                cupom += Funcoes.centralizarTexto("Deve ser Autorizada em ate 24 Horas", 48) + "\n";
            }

            if (nfce.getInfAdic_infcpl() != null && nfce.getInfAdic_infcpl().length() > 0) {
                cupom += nfce.getInfAdic_infcpl().replace("-", "\n") + "\n";
            }
            // The body ends with a newline; the footer below ends without one.
            cupom += "------------------------------------------------\n";
            cupom2 += "Tributos Totais (Lei Federal12.741/2012)" + Funcoes.algRight(Funcoes.formatoReal(nfce.getTotais_vTributos()), 7) + "\n";
            cupom2 += "------------------------------------------------\n";
            
            cupom2 += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48);
            /*= > ACIONA COMANDOS */
            impressoraLC.imprimir(cupom);
            // Uses the same QR command as epsonT20.
            impressoraLC.imprimirQRCodeEpsonT20(nfce.getAut_qrcode());

            impressoraLC.imprimir(cupom2);

            impressoraLC.acionaGuilhotina();
            // impressaoAprazo has no branch for this model name, so this call loops without
            // printing.
            impressaoAprazo(isPagAprazo, cupom, cupom2, nfce.getAut_qrcode(), impressoraLC);
            // The promissory note is printed, but the cut list in impressaoNotaPromissoria48 does
            // not include this model name.
            impressaoNotaPromissoria48(isPagAprazo, id_venda, id_nfce, nfce.getIde_dhEmi(), cliente, impressoraLC);
            impressoraLC.acionaGavetaBema4200EpsonTM20Elgin9();

            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "tancaTp65").setVisible(true);
            return false;
        }
    }

    /**
     * Prints the DANFE as a JasperReports document instead of printer text. It writes a QR image
     * of the consultation URL to qrcodeNfce.jpeg in the working directory and fills the compiled
     * report with parameters and a database connection. It then sends the result to the default
     * printer without a dialog and deletes the image. Only the note id, image path and settings
     * are passed, so everything else the report shows must come from its own database query, which
     * requires the note to be stored already.
     */
    public boolean grafica58mm(Nfce_2 nfce) {
        try {
            // The encoded URL comes from NfceFuncoes.getURlQRCodeDanfe, not from the getAut_qrcode
            // value used by the text builders.
            String urlQRCode = NfceFuncoes.getURlQRCodeDanfe(nfce);
            // The file name is fixed and relative, so all three Jasper routines write to the same
            // file in the working directory.
            File qrFile = new File("qrcodeNfce.jpeg");
            String arquivoJasper = "/DANFE_NFCE_BOBINA_57.jasper";
            // Passes 700 as the size argument for both bobbin reports; graficaA4 passes 890.
            Funcoes.getGerarQRCODE(qrFile, urlQRCode, 700);

            // These keys must match the parameter names declared in the compiled report.
            Map<String, Object> param = new HashMap<>();
            // id_nfce lets the report find the stored note. QR_CODE passes the image path for the
            // report to load.
            param.put("id_nfce", nfce.getId());
            param.put("QR_CODE", qrFile.getPath());
            param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
            // Subreport folder under the working directory.
            param.put("url_sub", System.getProperty("user.dir") + "/rel/");
            // The configuration flag is passed through unchanged, and the report decides what it
            // controls.
            param.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getPdv_comp_imprimir_localizacao());

            // The report path is Funcoes.getLocalRel() followed by arquivoJasper, whose leading
            // slash supplies the separator.
            String url = Funcoes.getLocalRel() + arquivoJasper;
            // fillReport runs the report's queries on a new GenericDAO connection. Any query or
            // file error is thrown into the catch below.
            JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
            // false means no print dialog, so the job goes straight to the default print service.
            JasperPrintManager.printReport(fillReport, false);

            // The image is removed only after printing succeeds. If an exception is thrown, the
            // file stays on disk.
            qrFile.delete();

            return true;

        } catch (Exception ex) {
            // Error path: logged, then an error screen naming this method, and the result is
            // false.
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "grafica58mm").setVisible(true);
            return false;
        }
    }

    /**
     * Same flow as grafica58mm, differing only in the report file for the wider bobbin.
     */
    public boolean grafica80mm(Nfce_2 nfce) {
        try {
            String urlQRCode = NfceFuncoes.getURlQRCodeDanfe(nfce);
            File qrFile = new File("qrcodeNfce.jpeg");
            // Report file for the 80 mm bobbin; the QR size argument and parameters are the same
            // as for 58 mm.
            String arquivoJasper = "/DANFE_NFCE_BOBINA_80.jasper";
            Funcoes.getGerarQRCODE(qrFile, urlQRCode, 700);

            Map<String, Object> param = new HashMap<>();
            param.put("id_nfce", nfce.getId());
            param.put("QR_CODE", qrFile.getPath());
            param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
            param.put("url_sub", System.getProperty("user.dir") + "/rel/");
            param.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getPdv_comp_imprimir_localizacao());

            String url = Funcoes.getLocalRel() + arquivoJasper;
            JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
            JasperPrintManager.printReport(fillReport, false);

            // Deleted only on success, as in the 58 mm variant.
            qrFile.delete();
            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "grafica80mm").setVisible(true);
            return false;
        }
    }

    /**
     * Same Jasper flow with the A4 report and a QR size argument of 890. Unlike the bobbin
     * variants, it asks JasperPrintManager to show the print dialog, so the operator chooses the
     * printer and options.
     */
    public boolean graficaA4(Nfce_2 nfce) {
        try {
            String urlQRCode = NfceFuncoes.getURlQRCodeDanfe(nfce);
            File qrFile = new File("qrcodeNfce.jpeg");
            String arquivoJasper = "/DANFE_NFCE_A4.jasper";
            // The larger size argument is used only for the A4 page.
            Funcoes.getGerarQRCODE(qrFile, urlQRCode, 890);

            Map<String, Object> param = new HashMap<>();
            param.put("id_nfce", nfce.getId());
            param.put("QR_CODE", qrFile.getPath());
            param.put("url_consulta", CyroDor_2.getNfceConfig().getDanfe_urlconsulta());
            param.put("url_sub", System.getProperty("user.dir") + "/rel/");
            param.put("pode_imprimir_localizacao", CyroDor_2.getConfig().getPdv_comp_imprimir_localizacao());

            String url = Funcoes.getLocalRel() + arquivoJasper;
            JasperPrint fillReport = JasperFillManager.fillReport(url, param, new GenericDAO().getConnection());
            // true shows the print dialog before printing.
            JasperPrintManager.printReport(fillReport, true);
            // The shared image file is removed once the print call returns.
            qrFile.delete();

            return true;

        } catch (Exception ex) {
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "graficaA4").setVisible(true);
            return false;
        }
    }

    /**
     * Builds a 32-column promissory note with these parts: customer block, optional outstanding
     * balance, one row per instalment, acknowledgement text with the note id, and a signature
     * line. It prints the note viasPromissoria times with plain imprimir and no cut. When
     * isPagAprazo is false nothing happens, and lookup or print errors are thrown to the caller.
     */
    private void impressaoNotaPromissoria32(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        if (isPagAprazo) {
            String cupom = "";
            //recebiveis
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            // City and UF are resolved from the customer's ids, not taken from the note.
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();

            cupom += "--------------------------------\n";
            cupom += "    *** NOTA PROMISSORIA ***    \n";
            cupom += "--------------------------------\n";
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 31) + "\n";
            cupom += Funcoes.algLeft("EMISSAO :" + Funcoes.formataDataHoraBrasil(dh_emissao), 31) + "\n";
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 31) + "\n";
            cupom += Funcoes.algLeft("RG      :" + cliente.getRg(), 31) + "\n";
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 31) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 31) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 31) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 31) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 31) + "\n";
            // City takes 26 columns and UF 4, 30 of the 32.
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 26) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            // Only the exact text "SIM" adds the balance line. The value is appended as
            // getDebitoCliente returns it, without formatoReal.
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 31) + "\n";
            }
            cupom += "--------------------------------\n";

            //contas a receber
            cupom += "          VENCIMENTOS           \n";
            cupom += "--------------------------------\n";
            for (Receber_2 r : aReceber) {
                // Each instalment row: parcela number and due date in 16 columns, then the amount
                // right-aligned in 14, 30 in all.
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataDataBrasil(r.getVencimento()), 16) + Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 14) + "\n";
            }

            //rodapé
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s)        \n";
            cupom += "DIVIDA(s) NA(s) CONDICAO(oes)   \n";
            cupom += "OFERECIDA(s) ACIMA              \n";
            // This variant prints only the note id after DOC:, while the wider variants print the
            // sale id and the note id.
            cupom += "DOC:" + id_nfce + "\n";
            cupom += "ASS:............................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 32) + "\n";
            cupom += "--------------------------------\n\n";

            //impressão
            for (int i = 1; i <= viasPromissoria; i++) {
                print.imprimir(cupom);
            }
        }
    }

    /**
     * 42-column promissory note used by epsonT81. The emission date and due dates go through
     * formataData with "B" and true. Code and date share one line, and CPF/CNPJ and RG share
     * another. After each copy it cuts only when the model name is the one epsonT81 handles.
     */
    private void impressaoNotaPromissoria42(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        String cupom = "";
        if (isPagAprazo) {
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();
            cupom += "------------------------------------------\n";
            cupom += "         *** NOTA PROMISSORIA ***         \n";
            cupom += "------------------------------------------\n";
            // Code gets 18 columns and the emission date 21, 39 in all.
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 18) + Funcoes.algLeft("DATA EMISSAO:" + Funcoes.formataData(dh_emissao, "B", true), 21) + "\n";
            // CPF/CNPJ 25 columns plus RG 13.
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 13) + "\n";
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 41) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 41) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 41) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 41) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 41) + "\n";
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 36) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 41) + "\n";
            }
            cupom += "------------------------------------------\n";
            cupom += "                VENCIMENTOS               \n";
            cupom += "------------------------------------------\n";
            for (Receber_2 r : aReceber) {
                cupom += "  ";
                // Instalment rows: a 2-space indent, 15 columns for parcela and date, and 20 for
                // the amount, 37 in all.
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataData(r.getVencimento(), "B", true), 15);
                cupom += Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 20) + "\n";

            }
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s) DIVIDA(s)        \n";
            cupom += "NA(s) CONDICAO(oes) OFERECIDA(s) ACIMA    \n";
            // DOC: is followed by the sale id and NFC-e: by the note id. For example, sale 120 and
            // note 87 print "DOC:120 NFC-e:87".
            cupom += "DOC:" + id_venda + " NFC-e:" + id_nfce + "\n";
            cupom += "ASS:......................................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 42) + "\n";
            cupom += "------------------------------------------\n";
            for (int i = 1; i <= viasPromissoria; i++) {
                print.imprimir(cupom);
                // The cut sits inside the copy loop, so two copies produce two cuts.
                if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                    print.acionaGuilhotinaEpsonT81();
                }
            }
        }
    }

    /**
     * 48-column promissory note used by most 48-column builders. It prints viasPromissoria copies
     * and, after each one, sends the cut that matches the configured model. A model name not in
     * that list gets its copies with no cut between them.
     */
    private void impressaoNotaPromissoria48(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        String cupom = "";
        if (isPagAprazo) {
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();
            cupom += "------------------------------------------------\n";
            cupom += "            *** NOTA PROMISSORIA ***            \n";
            cupom += "------------------------------------------------\n";
            // Address fields come from the Cliente_2 passed in, not from the note's destination
            // data.
            String endereco = cliente.getEndereco();
            String bairro = cliente.getBairro();
            String ref = cliente.getReferencia();
            String numero = cliente.getNumero();

            // Code 21 columns plus emission date 24, 45 in all. On the next line, CPF/CNPJ takes
            // 25 and RG 15.
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 21) + Funcoes.algLeft("DATA EMISSAO:" + Funcoes.formataData(dh_emissao, "B", true), 24) + "\n";
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 25) + Funcoes.algLeft("RG:" + cliente.getRg(), 15) + "\n";
         
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 47) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + endereco, 47) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + ref, 47) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + numero, 47) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + bairro, 47) + "\n";
            // City 42 plus UF 4 gives 46 columns.
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 42) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            // Only "SIM" adds the balance, which is appended as returned, without currency
            // formatting.
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 47) + "\n";
            }
            cupom += "------------------------------------------------\n";
            cupom += "                   VENCIMENTOS                  \n";
            cupom += "------------------------------------------------\n";
            // Rows: a 5-space indent, 15 columns for parcela and due date, and 20 for the amount.
            // Here the date uses formataDataBrasil instead of formataData.
            for (Receber_2 r : aReceber) {
                cupom += "     ";
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataDataBrasil(r.getVencimento()), 15);
                cupom += Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 20) + "\n";

            }
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s) DIVIDA(s)              \n";
            cupom += "NA(s) CONDICAO(oes) OFERECIDA(s) ACIMA          \n";
            // Same DOC and NFC-e line as the 42-column note, with the sale id first.
            cupom += "DOC:" + id_venda + " NFC-e:" + id_nfce + "\n";
            cupom += "ASS:............................................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 47) + "\n";
            cupom += "------------------------------------------------\n";
            // One pass per copy: with viasPromissoria set to 3, the note is printed and cut three
            // times.
            for (int i = 1; i <= viasPromissoria; i++) {
                print.imprimir(cupom);
                // GUILHOTINA DE CORTE
                if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    print.acionaGuilhotinaDR700();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    print.acionaGuilhotinaElgin();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    print.acionaGuilhotinaElgin();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    print.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("Control iD")) {
                    print.acionaGuilhotinaControlID();
                } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                    print.acionaGuilhotina();
                }
            }
        }
    }

    /**
     * 50-column promissory note called by bematech4200 and swedaSI300S. Unlike the other variants,
     * it picks the print call per model as well as the cut. A model name outside its three
     * branches prints nothing, although the queries still run.
     */
    private void impressaoNotaPromissoria50(boolean isPagAprazo, int id_venda, int id_nfce, String dh_emissao, Cliente_2 cliente, ImpressoraLC print) throws Exception {
        String cupom = "";
        if (isPagAprazo) {
            cupom += "--------------------------------------------------\n";
            cupom += "             *** NOTA PROMISSORIA ***             \n";
            cupom += "--------------------------------------------------\n";
            // The queries run after the heading is appended but before anything is printed, so a
            // failed lookup prints no part of the note.
            ArrayList<Receber_2> aReceber = receberDao.getListaReceberImpressaoCupomVenda(id_venda);
            String cidade = miraDexDao.getCidade(cliente.getId_cidade()).getNome();
            String uf = miraDexDao.getEstado(cliente.getId_estado()).getUf();
            cupom += Funcoes.algLeft("CODIGO  :" + Funcoes.formatoCodigo9(cliente.getId()), 21) + Funcoes.algLeft("DATA EMISSAO:" + Funcoes.formataData(dh_emissao, "B", true), 24) + "\n";
            // CPF/CNPJ gets 30 columns here, five more than in the 48-column note, and RG 15.
            cupom += Funcoes.algLeft("CPF/CNPJ:" + Funcoes.formataCpf_Cnpj(cliente.getCpf_cnpj()), 30) + Funcoes.algLeft("RG:" + cliente.getRg(), 15) + "\n";
          
            cupom += Funcoes.algLeft("CLIENTE :" + cliente.getNome(), 49) + "\n";
            cupom += Funcoes.algLeft("ENDERECO:" + cliente.getEndereco(), 49) + "\n";
            cupom += Funcoes.algLeft("REF.    :" + cliente.getReferencia(), 49) + "\n";
            cupom += Funcoes.algLeft("NUMERO  :" + cliente.getNumero(), 49) + "\n";
            cupom += Funcoes.algLeft("BAIRRO  :" + cliente.getBairro(), 49) + "\n";
            cupom += Funcoes.algLeft("CIDADE  :" + cidade, 43) + Funcoes.algLeft("UF:" + uf, 4) + "\n";
            if (CyroDor_2.getConfig().getPdv_comp_nota_promissoria_saldo_devedor().equals("SIM")) {
                cupom += Funcoes.algLeft("SAL.DEV :" + clienteDao.getDebitoCliente(cliente.getId()), 49) + "\n";
            }
            cupom += "--------------------------------------------------\n";
            cupom += "                    VENCIMENTOS                   \n";
            cupom += "--------------------------------------------------\n";
            for (Receber_2 r : aReceber) {
                cupom += "    ";
                // Rows: a 4-space indent, 20 columns for parcela and date, and 20 for the amount,
                // 44 in all.
                cupom += Funcoes.algLeft(r.getParcela() + " - " + Funcoes.formataDataBrasil(r.getVencimento()), 20);
                cupom += Funcoes.algRight(Funcoes.formatoReal(r.getValor_original()), 20) + "\n";

            }
            cupom += "\n";
            cupom += "RECONHECO E PAGAREI A(s) DIVIDA(s) NA(s)          \n";
            cupom += "CONDICAO(oes) OFERECIDA(s) ACIMA                  \n";
            cupom += "DOC:" + id_venda + " NFC-e:" + id_nfce + "\n";
            cupom += "ASS:..............................................\n";
            cupom += Funcoes.centralizarTexto(cliente.getNome(), 50) + "\n";
            cupom += "--------------------------------------------------\n";
            for (int i = 1; i <= viasPromissoria; i++) {

                // Names are compared ignoring case, whereas imprimir matches the last one exactly.
                if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                    print.imprimirSweda(cupom);
                    print.acionaGuilhotina();
                }
            }
        }
    }

    /**
     * Reprints the fiscal receipt viasCupomFiscalAprazo times for a-prazo sales, using the body,
     * QR payload and footer the caller has already printed. Each copy replays the model's own
     * sequence: text, QR command, text, cut. Each branch therefore has to mirror the sequence in
     * the matching builder. A model name without a branch loops without printing.
     */
    private void impressaoAprazo(boolean isPagAprazo, String cupom, String cupom2, String qrCode, ImpressoraLC print) throws Exception {
        if (isPagAprazo) {
            // The loop is 1-based and inclusive: 1 prints one extra copy and 0 none.
            for (int i = 1; i <= viasCupomFiscalAprazo; i++) {
                if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeDR700(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaDR700();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.imprimirQRCodeBema42002500(qrCode);
                    print.imprimirBema25004200(cupom2);
                    print.acionaGuilhotinaBema2500();
                } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    print.imprimirBema25004200(cupom);
                    print.imprimirQRCodeBema42002500(qrCode);
                    print.imprimirBema25004200(cupom2);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeElginVOX(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaElginVox();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaElgin();
                } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                    print.imprimirSweda(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimirSweda(cupom2);
                    print.acionaGuilhotina();
                } else if (modelo.equalsIgnoreCase("Control iD")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotinaControlID();
                } else if (modelo.equalsIgnoreCase("Tectoy Q4")) {
                    print.imprimir(cupom);
                    print.imprimirQRCodeEpsonT20(qrCode);
                    print.imprimir(cupom2);
                    print.acionaGuilhotina();
                }
            }
        }
    }

    /**
     * Opens the cash drawer by itself, outside a sale print, by sending the drawer command that
     * matches the model. It acts only when tipo is BOBINA, compared ignoring case, and the model
     * is not the inkjet name; other types and unlisted models do nothing. Errors are shown to the
     * operator and then logged.
     */
    public void abrirGaveta() {
        try {
            if (tipo.equalsIgnoreCase("BOBINA") && !modelo.equalsIgnoreCase("Jato de Tinta")) {
                // This branch and the next handle model names that imprimir has no builder for,
                // and the next one sends no command.
                if (modelo.equalsIgnoreCase("Matricial")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema2500ElginVOX();
                } else if (modelo.equalsIgnoreCase("Daruma_DS300_DS348")) {
                    // sem acionamento de gaveta para este modelo
                } else if (modelo.equalsIgnoreCase("Epson TM-T81")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema2500ElginVOX();
                } else if (modelo.equalsIgnoreCase("BEMA MP-4200 TH")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("Epson TM-20")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("Daruma DR700L")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaDarumaDR700();
                } else if (modelo.equalsIgnoreCase("Sweda SI-300S")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaSweda();
                } else if (modelo.equalsIgnoreCase("Elgin 9")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equalsIgnoreCase("Elgin VOX")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema2500ElginVOX();
                } else if (modelo.equalsIgnoreCase("Control iD")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equals("Tectoy Q4")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();
                } else if (modelo.equals("Tanca Tp-650")) {
                    ImpressoraLC print = new ImpressoraLC(porta);
                    print.acionaGavetaBema4200EpsonTM20Elgin9();

                }
            }
        } catch (Exception ex) {
            // The error screen is shown before the exception is logged, the reverse of the print
            // routines.
            new MsgTelaErro(null, true, "Não Foi Possivel Abrir Gaveta\n", ex, this.getClass(), "abrirGaveta").setVisible(true);
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
