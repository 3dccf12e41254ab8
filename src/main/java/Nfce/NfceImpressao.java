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

// Sends NFC-e, TEF, FPOP and PBM receipts to the configured printer model.
public class NfceImpressao {
    
    private String tipo;
    private String modelo;
    private String porta;
    private String urlConsulta;
    private int viasPromissoria;
    private int viasCupomFiscalAprazo;
    
    private ReceberDao receberDao;
    private MiraDexDao miraDexDao;
    private ClienteDao clienteDao;
    private VendaFuncoes vendaFuncoes;

    /**
     * Printer type, port, model, DANFE query URL and copy counts are read from the open session
     * once, here. Later configuration changes take effect only in a new instance. The session
     * config objects must be available before construction, or the getters throw.
     */
    public NfceImpressao() {
        this.receberDao = new ReceberDao();
        this.miraDexDao = new MiraDexDao();
        this.clienteDao = new ClienteDao();
        this.vendaFuncoes = new VendaFuncoes();
        this.tipo = CyroDor_2.getConfigPdv().getImpressora_tipo();
        this.porta = CyroDor_2.getConfigPdv().getImpressora_porta();
        this.modelo = CyroDor_2.getConfigPdv().getImpressora_modelo();
        this.urlConsulta = CyroDor_2.getNfceConfig().getDanfe_urlconsulta();
        this.viasPromissoria = CyroDor_2.getConfig().getPdv_comp_nota_promissoria_numero_vias();
        this.viasCupomFiscalAprazo = CyroDor_2.getConfig().getPdv_comp_cupom_fiscal_aprazo_numero_vias();
    }
    
    /**
     * Dispatches the NFC-e to the printer routine for the configured type and model. Returns false
     * for an unknown type, for A4 with any model but "Jato de Tinta", and for an unknown BOBINA
     * model. tipo and modelo must be non-null, since equals is called on them with no try around
     * it.
     */
    public boolean imprimir(Nfce_2 nfce) {
        boolean val = false;
        if(tipo.equals("A4")) {
            if(modelo.equalsIgnoreCase("Jato de Tinta")) {
                val = this.graficaA4(nfce);
            }
        } else if(tipo.equals("BOBINA")) {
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
                val = this.grafica58mm(nfce);
            } else if(modelo.equals("80mm Grafica")) {
                val = this.grafica80mm(nfce);
            } else if(modelo.equals("Tanca Tp-650")) {
                val = this.tancaTp65(nfce);
            }
        }
        // false means either that no routine matched or that the chosen routine itself returned
        // false; callers cannot tell the two apart.
        return val;
    }
    
    
    /**
     * Prints and confirms each approved TEF payment of a sale. Returns true when the list is empty
     * or holds no approved entry. A failure on one entry sets the result to false, but the loop
     * goes on with the rest. listaPag must not be null.
     */
    public boolean imprimirTEF(ArrayList<Recebimento_2> listaPag) {
        boolean val = true;
        for (Recebimento_2 rec : listaPag) {
            // Only TEF entries with status "0" are printed and confirmed; payments without a
            // TefObj are skipped. A TefObj with a null status throws here, outside any try, and
            // ends the whole call.
            if (rec.getTefObj() != null && rec.getTefObj().getStatus().equals("0")) {
                TefObj tefObj = rec.getTefObj();
                // A new ImpressoraLC is opened on the configured port for every approved entry.
                try {
                    // A4 prints no TEF receipt, yet the transaction is still confirmed below. The
                    // same holds for Sweda SI-300S and for any model without a branch.
                    if (tipo.equals("A4")) {

                    } else if (tipo.equals("BOBINA")) {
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
                            // Both copies are sent before a single cut, so no cut separates the
                            // first copy from the second on this model.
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
                    // The whole printing step for this entry shares one try, so an error on the
                    // first copy skips the second copy and its cut. Confirmation still runs below.
                    val = false;
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                }
                // Confirmation runs in its own try after printing, so every approved TEF
                // transaction is confirmed even when its receipt failed to print. A confirmation
                // error is only logged and does not change the return value.
                try {
                    TefControle tefControle = new TefControle();
                    tefControle.confirmaVenda(tefObj);
                } catch (Exception ex) {
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
        }
        
        return val;
        
    }
    
    /**
     * Prints the two copies of one TEF receipt but never confirms the transaction; that is left to
     * the caller. Returns true whenever no exception occurs. This includes A4, Sweda SI-300S, 58mm
     * Grafica and any model without a branch, 80mm Grafica among them, where nothing is printed.
     */
    public boolean imprimirTEF(TefObj tefObj) {
        boolean val = true;
        try {
            if (tipo.equals("A4")) {
            } else if (tipo.equals("BOBINA")) {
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
            val = false;
            Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
        }
        
        return val;
        
    }
    
    
    public boolean imprimirFPOP(Venda_2 venda) {
        boolean val = true;
        
        // Only an FPOP whose return code is exactly "00R" is printed. Otherwise the method returns
        // true without printing.
        if (venda.getfPop() != null && venda.getfPop().getCodigo_retornocom() != null 
                && venda.getfPop().getCodigo_retornocom().equals("00R")) {
            try {
                if (tipo.equals("A4")) {
                } else if (tipo.equals("BOBINA")) {
                    if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
                        // The same cupom_vinculado text is printed twice, once per copy, since
                        // FPOP has no separate second-copy text.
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
                val = false;
                Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            }
            
        }
        
        return val;
        
    }    
    
    /**
     * Prints comprovante1 and comprovante2 of the PBM sale, then confirms or annuls a TRN CENTRE
     * transaction. Returns true when the sale has no PBM data.
     */
    public boolean imprimirPBM(Venda_2 venda) {
        boolean val = true;
        if (venda.getPbmVenda() != null) {
            try {
                if (tipo.equals("A4")) {
                } else if (tipo.equals("BOBINA")) {
                    // Model coverage matches imprimirFPOP: models without a branch print nothing
                    // and keep val true.
                    if (modelo.equalsIgnoreCase("BEMA MP-2500 TH")) {
                        ImpressoraLC impressoraLC = new ImpressoraLC(porta);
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
                val = false;
                Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
            }
            if (venda.getPbmVenda() != null) {
                try {
                    // Only the TRN CENTRE provider gets a follow-up call, and val from the
                    // printing step decides which one. A print exception annuls the transaction
                    // instead of confirming it. A null getPbm() throws here, is caught below and
                    // also turns the result false.
                    if (venda.getPbmVenda().getPbm().equals("TRN CENTRE")) {
                        PbmTrnArquivo arquivo = new PbmTrnArquivo();
                        // An A4 printer or a model with no branch above leaves val true, so the
                        // transaction is confirmed although nothing was printed.
                        if (val) {
                            arquivo.confirmacao(venda.getPbmVenda().getPbmTrnVenda());
                        } else {
                            arquivo.anulacao(venda.getPbmVenda().getPbmTrnVenda());
                        }
                    }
                } catch (Exception ex) {
                    Logger.getLogger(NfceImpressao.class.getName()).log(Level.SEVERE, null, ex);
                    val = false;
                }
            }
        }
        
        return val;
        
    }    
    
}
