/*
 * Builds plain-text slips for kitchen orders, single-item cancellations and pre-bills, and hands
 * each finished text to an ImpressoraLC opened on the port stored in a printer record. Callers use
 * the three public methods. imprimirPedido splits an order's items by the printer bound to each
 * product and prints one slip per printer. imprimirCancelamento prints one slip on the printer
 * bound to the cancelled item's product. imprimirPreConta prints the bill on the printer named in
 * the PDV configuration. Each entry point picks a private layout by comparing the printer model
 * string; layouts differ in line width (42, 48 or 50 columns) and in the escape wrappers used for
 * enlarged text. Layouts throw to their caller, whose catch logs the error and opens a MsgTelaErro
 * dialog.
 */
package Gourmet;

import MelviRix.MelviRix_2;

import Empresa.Empresa_2;

import Impressora.ImpressoraDao;
import Impressora.ImpressoraLC;
import Impressora.Impressora_2;

import Mensagens.MsgTelaErro;

import CyroDor.CyroDor_2;

import Util.Funcoes;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GourmetImpressao {

    /**
     * Supplies both the list of active printers and the printer bound to a given product id;
     * imprimirPedido and imprimirCancelamento both route through it.
     */
    private ImpressoraDao impressoraDao = new ImpressoraDao();
    /**
     * Printer record filled from the PDV configuration in the constructor. Its id is 0, the same
     * value a product lookup returns when no printer is bound to the product, so both routing
     * methods can swap in this record for such products. imprimirPedido also appends it to the
     * active list so those items get a group of their own.
     */
    private Impressora_2 impressoraPadrao = new Impressora_2();
    /**
     * Supplies order items by order id for imprimirPedido, and the grouped item list used only by
     * the 42-column pre-bill.
     */
    private GourmetDao gourmetDao = new GourmetDao();
    /**
     * Read once in the constructor and used only by the pre-bill headers for name, address,
     * number, district and phone; a later change to the system company is not seen by an existing
     * instance.
     */
    private Empresa_2 empresa;

    /**
     * Copies model, port and type from the configuration once, so impressoraPadrao keeps these
     * values for the life of the instance, while imprimirPreConta reads the configuration again on
     * every call.
     */
    public GourmetImpressao() {
        // Id 0 must match the id that getImpressoraProd returns for an unbound product; the
        // grouping loop in imprimirPedido compares ids, so any other value here would leave those
        // items without a group.
        impressoraPadrao.setId(0);
        impressoraPadrao.setModelo(CyroDor_2.getConfigPdv().getImpressora_modelo());
        impressoraPadrao.setPorta(CyroDor_2.getConfigPdv().getImpressora_porta());
        impressoraPadrao.setTipo(CyroDor_2.getConfigPdv().getImpressora_tipo());
        // This text is the first header line of every order and cancellation slip sent to the
        // default printer.
        impressoraPadrao.setDescricao("PADRAO");
        empresa = CyroDor_2.getEmpresaSistema();
    }

    /**
     * Prints one slip per printer for the items of gourmetPedido. Items are loaded by order id,
     * each item is assigned to the group of the printer bound to its product, and then each group
     * with items is sent to a layout chosen by the printer's model. The order number, waiter and
     * date in the header come from gourmetPedido; the nickname comes from gourmet and the account
     * label from melviRix.
     */
    public void imprimirPedido(Gourmet_2 gourmet, MelviRix_2 melviRix, GourmetPedido gourmetPedido) {
        try {
            // Items are reloaded by order id rather than taken from the caller, so the slip
            // reflects what gourmetDao returns for gourmetPedido.getId() at this moment.
            List<GourmetDet> listDet = gourmetDao.getListaGourmetDetNumeroPedido(gourmetPedido.getId());
            // Only printers returned here, plus the default appended next, can receive items; a
            // product bound to a printer missing from this list is printed nowhere.
            List<Impressora_2> listImpressora = impressoraDao.getListaImpressorasAtivas();
            // Appended last, so its group is the last one. If the DAO list also held a record with
            // id 0, the grouping loop would match that earlier record first because it stops at
            // the first id match.
            listImpressora.add(impressoraPadrao);
            //cria x listas, uma para cada impressora
            ArrayList<ArrayList<GourmetDet>> grupoImpressao = new ArrayList<ArrayList<GourmetDet>>();
            // Builds one empty group per printer. The two lists stay parallel by index: group i
            // belongs to listImpressora.get(i), and both the grouping loop and the printing loop
            // rely on this.
            for (int i = 0; i < listImpressora.size(); i++) {
                grupoImpressao.add(new ArrayList<GourmetDet>());
            }
            //adiciona produtos na lista correspondente a impressora
            for (int i = 0; i < listDet.size(); i++) {
                // Called once per item, so an order of ten items makes ten lookups even when every
                // item goes to the same printer.
                Impressora_2 impressora = impressoraDao.getImpressoraProd(listDet.get(i).getId_produto());
                // An id of 0 means no printer is bound to the product; the item then goes to the
                // default printer from the configuration.
                if (impressora.getId() == 0) {
                    impressora = impressoraPadrao;
                }
                // Matching is by id. An item whose printer id appears in no entry of
                // listImpressora is added to no group and appears on no slip, without any message.
                for (Impressora_2 imp : listImpressora) {
                    if (imp.getId() == impressora.getId()) {
                        // indexOf returns imp's position in listImpressora, which by the parallel
                        // layout is also the index of its group; the break keeps an item from
                        // landing in two groups when two entries share the same id.
                        grupoImpressao.get(listImpressora.indexOf(imp)).add(listDet.get(i));
                        break;
                    }
                }
            }
            //para cada impressora realiza impressao dos produtos
            for (int i = 0; i < listImpressora.size(); i++) {
                // Walks the printers in list order, so the default printer, added last, prints
                // after every product-specific printer.
                Impressora_2 impressora = listImpressora.get(i);
                ArrayList<GourmetDet> gourmetDet = grupoImpressao.get(i);
                // Printers whose type is not BOBINA and printers with an empty group are skipped.
                // Because of the isEmpty check, every layout method below can assume a list with
                // at least one item, which impressaoPedidoMP2500 relies on when it reads the first
                // item.
                if (impressora.getTipo().equals("BOBINA") && !gourmetDet.isEmpty()) {
                    // Model strings must match the configured value exactly, case included.
                    // Several models share a layout: Epson TM-20 and Tanca Tp-650 use the Epson
                    // expanded layout; Elgin 9, Control iD and Tectoy Q4 use the plain 48-column
                    // layout. A model not listed gets no slip and no message.
                    if (impressora.getModelo().equals("Daruma DR700L")) {
                        impressaoPedidoDr700(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("Epson TM-20")) {
                        impressaoPedidoEpsonT20(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("Elgin 9")) {
                        impressaoPedido48(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("BEMA MP-2500 TH")) {
                        impressaoPedidoMP2500(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("BEMA MP-4200 TH")) {
                        impressaoPedidoMP4200(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("Sweda SI-300S")) {
                        impressaoPedido42(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("Control iD")) {
                        impressaoPedido48(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("Tectoy Q4")) {
                        impressaoPedido48(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    } else if (impressora.getModelo().equals("Tanca Tp-650")) {
                        impressaoPedidoEpsonT20(melviRix, gourmet, gourmetPedido, gourmetDet, impressora);
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, from a lookup or from one printer, ends the whole method, so printers
            // later in the list receive nothing for this order and the error is logged and shown
            // once.
            Logger.getLogger(GourmetImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "imprimirPedido").setVisible(true);
        }
    }

    /**
     * Prints a cancellation slip for one item on the printer bound to its product, or on the
     * default printer when the lookup returns id 0. Unlike imprimirPedido, there is no
     * active-printer list and no check on the printer type, so the slip goes to whatever record
     * the lookup returns.
     */
    public void imprimirCancelamento(MelviRix_2 cm, GourmetDet det) {
        try {
            Impressora_2 impressoraProd = impressoraDao.getImpressoraProd(det.getId_produto());
            if (impressoraProd.getId() == 0) {
                impressoraProd = impressoraPadrao;
            }
            // The model-to-layout mapping follows the order slips: Elgin 9, Tectoy Q4 and Control
            // iD share the 48-column layout, and Tanca Tp-650 reuses the Epson layout. Unlisted
            // models print nothing.
            if (impressoraProd.getModelo().equals("BEMA MP-2500 TH")) {
                cancelamentoMP2500(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("BEMA MP-4200 TH")) {
                cancelamentoMP4200(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Sweda SI-300S")) {
                cancelamento42(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Epson TM-20")) {
                cancelamentoEpsonT20(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Daruma DR700L")) {
                cancelamentoDr700(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Elgin 9")) {
                cancelamento48(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Tectoy Q4")) {
                cancelamento48(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Control iD")) {
                cancelamento48(impressoraProd, cm, det);
            } else if (impressoraProd.getModelo().equals("Tanca Tp-650")) {
                cancelamentoEpsonT20(impressoraProd, cm, det);
            }
        } catch (Exception ex) {
            // Logs the failure and shows it in MsgTelaErro with this method's name, so the dialog
            // tells apart cancellation failures from order and bill failures.
            Logger.getLogger(GourmetImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "imprimirCancelamento").setVisible(true);
        }
    }

    /**
     * Prints the pre-bill for melviRix on the printer named in the PDV configuration, not on any
     * product printer. Type and model are read from the configuration on each comparison; a type
     * other than BOBINA or an unlisted model prints nothing.
     */
    public void imprimirPreConta(MelviRix_2 melviRix) {
        try {
            if (CyroDor_2.getConfigPdv().getImpressora_tipo().equals("BOBINA")) {
                // Both BEMA models share the 50-column layout sent through imprimirBema25004200;
                // Sweda SI-300S uses 42 columns; every other listed model uses the 48-column
                // layout.
                if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("BEMA MP-4200 TH")) {
                    impressaoPreContaMP4200MP2500(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("BEMA MP-2500 TH")) {
                    impressaoPreContaMP4200MP2500(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Sweda SI-300S")) {
                    //42 colunas
                    impressaoPreConta42(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Daruma DR700L")) {
                    impressaoPreConta48(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Elgin 9")) {
                    impressaoPreConta48(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Epson TM-20")) {
                    impressaoPreConta48(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Tectoy Q4")) {
                    impressaoPreConta48(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Control iD")) {
                    impressaoPreConta48(melviRix);
                } else if (CyroDor_2.getConfigPdv().getImpressora_modelo().equals("Tanca Tp-650")) {
                    impressaoPreConta48(melviRix);
                }
            }
        } catch (Exception ex) {
            // Same handling as the other entry points: the failure is logged and reported with the
            // method name imprimirPreConta.
            Logger.getLogger(GourmetImpressao.class.getName()).log(Level.SEVERE, null, ex);
            new MsgTelaErro(null, true, "Não foi possível imprimir\n", ex, this.getClass(), "imprimirPreConta").setVisible(true);
        }
    }

    /**
     * Order slip for 48-column paper using the modoExpandidoDr800Dr700 wrapper for enlarged lines.
     * The whole text is built first and sent in one imprimir call, followed by a cut and a beep.
     */
    private void impressaoPedidoDr700(MelviRix_2 melviRix, Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> lista, Impressora_2 impressora) throws Exception {
        String cupom = "";
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        //titulo
        cupom = "************************************************\n";
        // Enlarged lines get width 24, half the 48 characters of the rule lines, matching the
        // doubled character width of expanded text.
        cupom += modoExpandidoDr800Dr700(Funcoes.centralizarTexto(impressora.getDescricao(), 24)) + "\n";
        cupom += modoExpandidoDr800Dr700(Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome(), 24)) + "\n";
        cupom += modoExpandidoDr800Dr700(Funcoes.centralizarTexto("PEDIDO:" + gourmetPedido.getId(), 24)) + "\n";
        cupom += "************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(gourmetPedido.getData_hora()) + "\n";
        // Waiter login gets 20 columns and the nickname 26, 46 of the 48 columns.
        cupom += Funcoes.algLeft("GARCOM:" + gourmetPedido.getUsuario().getLogin(), 20) + Funcoes.algLeft("APELIDO:" + gourmet.getApelido(), 26) + "\n";
        cupom += "************************************************\n";
        cupom += modoExpandidoDr800Dr700("QTDE   PRODUTO") + "\n\n";
        cupom += "------------------------------------------------\n";
        //itens        
        for (GourmetDet det : lista) {
            // Quantity takes a 6-column field with the product name right after it, and the whole
            // line, quantity included, is enlarged.
            cupom += modoExpandidoDr800Dr700(Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 6) + det.getProdutoNome()) + "\n";
            // getObs must not return null: trim() on null throws, the exception reaches
            // imprimirPedido's catch, and since imprimir has not yet been called nothing of this
            // slip is printed.
            cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoDr800Dr700("OBS: " + det.getObs()) + "\n");
            cupom += "------------------------------------------------\n";
        }
        //rodape
        if (gourmetPedido.getObs() != null && !gourmetPedido.getObs().equals("")) {
            cupom += "\n------------------------------------------------\n";
            cupom += modoExpandidoDr800Dr700("OBS: " + gourmetPedido.getObs().toUpperCase()) + "\n";
            cupom += "------------------------------------------------\n";
        }
        cupom += "************************************************\n";
        // Footer with site and version, sized to the full 48-column width because it is not
        // enlarged.
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        //imprime
        print.imprimir(cupom);
        print.acionaGuilhotina();
        print.bipeDR700DR800();
    }

    /**
     * Same structure and widths as the DR700 layout, but uses the modoExpandidoEpsonT20 wrapper
     * and ends with a cut only, with no beep.
     */
    private void impressaoPedidoEpsonT20(MelviRix_2 melviRix, Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> lista, Impressora_2 impressora) throws Exception {
        String cupom = "";
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        cupom += "************************************************\n";
        cupom += modoExpandidoEpsonT20(Funcoes.centralizarTexto(impressora.getDescricao(), 24)) + "\n";
        cupom += modoExpandidoEpsonT20(Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome(), 24)) + "\n";
        cupom += modoExpandidoEpsonT20(Funcoes.centralizarTexto("PEDIDO:" + gourmetPedido.getId(), 24)) + "\n";
        cupom += "************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(gourmetPedido.getData_hora()) + "\n";
        // Waiter 20 columns plus nickname 26 gives 46 of 48, as in the DR700 layout.
        cupom += Funcoes.algLeft("GARCOM:" + gourmetPedido.getUsuario().getLogin(), 20) + Funcoes.algLeft("APELIDO:" + gourmet.getApelido(), 26) + "\n";
        cupom += "************************************************\n";
        cupom += modoExpandidoEpsonT20("QTDE  PRODUTO") + "\n\n";
        //itens
        cupom += "------------------------------------------------\n";
        for (GourmetDet det : lista) {
            cupom += modoExpandidoEpsonT20(Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 6) + det.getProdutoNome()) + "\n";
            // As in the other layouts, a null item note throws here, before anything is sent to
            // the printer.
            cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoEpsonT20("OBS: " + det.getObs()) + "\n");
            cupom += "------------------------------------------------\n";
        }
        if (gourmetPedido.getObs() != null && !gourmetPedido.getObs().equals("")) {
            cupom += "\n------------------------------------------------\n";
            cupom += modoExpandidoEpsonT20("OBS: " + gourmetPedido.getObs().toUpperCase()) + "\n";
            cupom += "------------------------------------------------\n";
        }
        cupom += "************************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        //imprime
        print.imprimir(cupom);
        // The cut is the last step; unlike the DR700 layout, no beep follows.
        print.acionaGuilhotina();
    }

    /**
     * Sends the slip in several chunks, alternating imprimirBema25004200 for normal text and
     * imprimirBema25004200Expandido for enlarged text, so the order of the calls is the order on
     * paper. Normal rules are 50 characters and enlarged ones 21. Because chunks are sent as they
     * are built, a failure midway can leave part of the slip already printed.
     */
    private void impressaoPedidoMP2500(MelviRix_2 melviRix, Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> lista, Impressora_2 impressora) throws Exception {
        String cupom = "";
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        // The top rule goes out on its own before the enlarged header.
        print.imprimirBema25004200("**************************************************");
        cupom += Funcoes.centralizarTexto(impressora.getDescricao(), 21) + "\n";
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome(), 21) + "\n";
        // The order number is read from the first item instead of gourmetPedido. This needs a
        // non-empty list, which imprimirPedido guarantees with its isEmpty check; an empty list
        // here would throw.
        cupom += Funcoes.centralizarTexto("PEDIDO:" + lista.get(0).getId_gourmetpedido(), 21);
        print.imprimirBema25004200Expandido(cupom);
        cupom = "**************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(gourmetPedido.getData_hora()) + "\n";
        // Waiter and nickname get 20 columns each, 40 of the 50 normal columns.
        cupom += Funcoes.algLeft("GARCOM:" + gourmetPedido.getUsuario().getLogin(), 20) + Funcoes.algLeft("APELIDO:" + gourmet.getApelido(), 20) + "\n";
        cupom += "**************************************************";
        print.imprimirBema25004200(cupom);
        // The item block is enlarged as a whole, so its rules use 21 dashes.
        cupom = "QTDE   PRODUTO\n\n";
        cupom += "---------------------";
        for (GourmetDet det : lista) {
            // Each item begins with a newline after the previous rule, so the block ends on a rule
            // with no trailing newline before it is sent.
            cupom += "\n" + Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 6) + det.getProdutoNome() + "\n";
            cupom += (det.getObs().trim().length() == 0 ? "" : "OBS: " + det.getObs() + "\n");
            cupom += "---------------------";
        }
        // The order note is added only when non-null and non-empty, inside the same enlarged block
        // as the items.
        if (gourmetPedido.getObs() != null && !gourmetPedido.getObs().equals("")) {
            cupom += "\n\n---------------------\n";
            cupom += "OBS: " + gourmetPedido.getObs().toUpperCase() + "\n";
            cupom += "---------------------";
        }
        print.imprimirBema25004200Expandido(cupom);
        cupom = "**************************************************\n";
        // Footer width 50 matches the normal-width rules of this layout.
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50);
        print.imprimirBema25004200(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Same single-string structure as the Epson layout, sized for 42-column paper: rules are 42
     * characters and enlarged lines get width 21. Enlarged text uses modoExpandidoMP4200MP2500.
     */
    private void impressaoPedidoMP4200(MelviRix_2 melviRix, Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> lista, Impressora_2 impressora) throws Exception {
        String cupom = "";
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        cupom += "******************************************\n";
        cupom += modoExpandidoMP4200MP2500(Funcoes.centralizarTexto(impressora.getDescricao(), 21)) + "\n";
        cupom += modoExpandidoMP4200MP2500(Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome(), 21)) + "\n";
        cupom += modoExpandidoMP4200MP2500(Funcoes.centralizarTexto("PEDIDO:" + gourmetPedido.getId(), 21)) + "\n";
        cupom += "******************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(gourmetPedido.getData_hora()) + "\n";
        // Waiter and nickname take 20 columns each, 40 of the 42.
        cupom += Funcoes.algLeft("GARCOM:" + gourmetPedido.getUsuario().getLogin(), 20) + Funcoes.algLeft("APELIDO:" + gourmet.getApelido(), 20) + "\n";
        cupom += "******************************************\n";
        cupom += modoExpandidoMP4200MP2500("QTDE   PRODUTO") + "\n\n";
        cupom += "------------------------------------------\n";
        for (GourmetDet det : lista) {
            cupom += modoExpandidoMP4200MP2500(Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 6) + det.getProdutoNome()) + "\n";
            cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoMP4200MP2500("OBS: " + det.getObs()) + "\n");
            cupom += "------------------------------------------\n";
        }
        if (gourmetPedido.getObs() != null && !gourmetPedido.getObs().equals("")) {
            cupom += "\n------------------------------------------\n";
            cupom += modoExpandidoMP4200MP2500("OBS: " + gourmetPedido.getObs().toUpperCase()) + "\n";
            cupom += "------------------------------------------\n";
        }
        cupom += "******************************************\n";
        // Footer sized to the 42-column line.
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42) + "\n";
        //imprime
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Order slip for 42-column paper with no enlarged text; every line is plain and sized to 42.
     * The ImpressoraLC is created only after the text is complete.
     */
    private void impressaoPedido42(MelviRix_2 melviRix, Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> lista, Impressora_2 impressora) throws Exception {
        String cupom = "";
        cupom += "******************************************\n";
        cupom += Funcoes.centralizarTexto(impressora.getDescricao(), 42) + "\n";
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome(), 42) + "\n";
        cupom += Funcoes.centralizarTexto("PEDIDO:" + gourmetPedido.getId(), 42) + "\n";
        cupom += "******************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(gourmetPedido.getData_hora()) + "\n";
        // 20 + 20 columns, 40 of 42, for waiter and nickname.
        cupom += Funcoes.algLeft("GARCOM:" + gourmetPedido.getUsuario().getLogin(), 20) + Funcoes.algLeft("APELIDO:" + gourmet.getApelido(), 20) + "\n";
        cupom += "******************************************\n";
        cupom += "QTDE   PRODUTO\n\n";
        cupom += "------------------------------------------\n";
        for (GourmetDet det : lista) {
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 6) + det.getProdutoNome() + "\n";
            cupom += (det.getObs().trim().length() == 0 ? "" : "OBS: " + det.getObs() + "\n");
            cupom += "------------------------------------------\n";
        }
        if (gourmetPedido.getObs() != null && !gourmetPedido.getObs().equals("")) {
            cupom += "\n------------------------------------------\n";
            cupom += "OBS: " + gourmetPedido.getObs().toUpperCase() + "\n";
            cupom += "------------------------------------------\n";
        }
        cupom += "******************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42) + "\n";
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Order slip for 48-column paper with no enlarged text; used for Elgin 9, Control iD and
     * Tectoy Q4.
     */
    private void impressaoPedido48(MelviRix_2 melviRix, Gourmet_2 gourmet, GourmetPedido gourmetPedido, ArrayList<GourmetDet> lista, Impressora_2 impressora) throws Exception {
        String cupom = "";
        cupom = "************************************************\n";
        cupom += Funcoes.centralizarTexto(impressora.getDescricao(), 48) + "\n";
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome(), 48) + "\n";
        cupom += Funcoes.centralizarTexto("PEDIDO:" + gourmetPedido.getId(), 48) + "\n";
        cupom += "************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(gourmetPedido.getData_hora()) + "\n";
        // Waiter 20 and nickname 26 columns, 46 of 48.
        cupom += Funcoes.algLeft("GARCOM:" + gourmetPedido.getUsuario().getLogin(), 20) + Funcoes.algLeft("APELIDO:" + gourmet.getApelido(), 26) + "\n";
        cupom += "************************************************\n";
        cupom += "QTDE   PRODUTO\n\n";
        //itens
        cupom += "------------------------------------------------\n";
        for (GourmetDet det : lista) {
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 6) + det.getProdutoNome() + "\n";
            cupom += (det.getObs().trim().length() == 0 ? "" : "OBS: " + det.getObs() + "\n");
            cupom += "------------------------------------------------\n";
        }
        //rodape
        if (gourmetPedido.getObs() != null && !gourmetPedido.getObs().equals("")) {
            cupom += "\n------------------------------------------------\n";
            cupom += "OBS: " + gourmetPedido.getObs().toUpperCase() + "\n";
            cupom += "------------------------------------------------\n";
        }
        cupom += "************************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        //imprime
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Cancellation slip for one item on a DR700: an enlarged CANCELAMENTO banner, printer and
     * account header, then the item with a negated quantity. Date and waiter come from the item's
     * getData_horaex and getUsuarioExNome, and the nickname from cm.getGourmet(), since there is
     * no order object here.
     */
    private void cancelamentoDr700(Impressora_2 impressora, MelviRix_2 cm, GourmetDet det) throws Exception {
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        String cupom = "";
        // The banner is wrapped in the same enlarged mode and width 24 as the other header lines.
        cupom += modoExpandidoDr800Dr700(Funcoes.centralizarTexto("***** CANCELAMENTO *****", 24)) + "\n\n";
        cupom += "************************************************\n";
        cupom += modoExpandidoDr800Dr700(Funcoes.centralizarTexto(impressora.getDescricao(), 24)) + "\n";
        cupom += modoExpandidoDr800Dr700(Funcoes.centralizarTexto(cm.getTipo() + ":" + cm.getNome(), 24)) + "\n";
        cupom += "************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(det.getData_horaex()) + "\n";
        // The nickname label carries a space after the colon, unlike on order slips; widths stay
        // 20 and 26.
        cupom += Funcoes.algLeft("GARCOM:" + det.getUsuarioExNome(), 20) + Funcoes.algLeft("APELIDO: " + cm.getGourmet().getApelido(), 26) + "\n";
        cupom += "************************************************\n";
        cupom += modoExpandidoDr800Dr700("QTDE    PRODUTO") + "\n\n";
        //itens
        cupom += "------------------------------------------------\n";
        // The quantity gets a leading minus sign and a 7-column field, one more than on order
        // slips, so the sign has room; a space then separates it from the name. Example: a
        // quantity of 2 becomes a minus sign followed by formatoQuantidade3's text for 2.
        cupom += modoExpandidoDr800Dr700(Funcoes.algLeft("-" + Funcoes.formatoQuantidade3(det.getQuantidade()), 7) + " " + det.getProdutoNome()) + "\n";
        // getObs must be non-null here too, or trim() throws before printing starts.
        cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoDr800Dr700("OBS: " + det.getObs()) + "\n");
        // The reason line appears only when getObsex is non-null and non-empty; unlike getObs, a
        // null value here is tolerated.
        if (det.getObsex() != null && det.getObsex().length() > 0) {
            cupom += "\n" + modoExpandidoDr800Dr700("MOTIVO: " + det.getObsex().toUpperCase()) + "\n";
        }
        cupom += "------------------------------------------------\n";
        cupom += "************************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        //imprime
        print.imprimir(cupom);
        print.acionaGuilhotina();
        // Beep after the cut, as on DR700 order slips.
        print.bipeDR700DR800();
    }

    /**
     * Same as the DR700 cancellation but with the Epson enlarged wrapper and no beep; also used
     * for Tanca Tp-650.
     */
    private void cancelamentoEpsonT20(Impressora_2 impressora, MelviRix_2 cm, GourmetDet det) throws Exception {
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        String cupom = "";
        cupom += modoExpandidoEpsonT20(Funcoes.centralizarTexto("***** CANCELAMENTO *****", 24)) + "\n\n";
        cupom += "************************************************\n";
        cupom += modoExpandidoEpsonT20(Funcoes.centralizarTexto(impressora.getDescricao(), 24)) + "\n";
        cupom += modoExpandidoEpsonT20(Funcoes.centralizarTexto(cm.getTipo() + ":" + cm.getNome(), 24)) + "\n";
        cupom += "************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(det.getData_horaex()) + "\n";
        cupom += Funcoes.algLeft("GARCOM:" + det.getUsuarioExNome(), 20) + Funcoes.algLeft("APELIDO: " + cm.getGourmet().getApelido(), 26) + "\n";
        cupom += "************************************************\n";
        cupom += modoExpandidoEpsonT20("QTDE    PRODUTO") + "\n\n";
        //itens
        cupom += "------------------------------------------------\n";
        // Minus sign plus 7-column quantity, then a space and the name, all enlarged.
        cupom += modoExpandidoEpsonT20(Funcoes.algLeft("-" + Funcoes.formatoQuantidade3(det.getQuantidade()), 7) + " " + det.getProdutoNome()) + "\n";
        cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoEpsonT20("OBS: " + det.getObs()) + "\n");
        if (det.getObsex() != null && det.getObsex().length() > 0) {
            cupom += "\n" + modoExpandidoEpsonT20("MOTIVO: " + det.getObsex().toUpperCase()) + "\n";
        }
        cupom += "------------------------------------------------\n";
        cupom += "************************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Cancellation slip for 42-column paper; the banner uses a shorter literal so it fits the
     * enlarged width of 21.
     */
    private void cancelamentoMP4200(Impressora_2 impressora, MelviRix_2 cm, GourmetDet det) throws Exception {
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        String cupom = "";
        cupom += modoExpandidoMP4200MP2500(Funcoes.centralizarTexto("*** CANCELAMENTO ***", 21)) + "\n\n";
        cupom += "******************************************\n";
        cupom += modoExpandidoMP4200MP2500(Funcoes.centralizarTexto(impressora.getDescricao(), 21)) + "\n";
        cupom += modoExpandidoMP4200MP2500(Funcoes.centralizarTexto(cm.getTipo() + ":" + cm.getNome(), 21)) + "\n";
        cupom += "******************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(det.getData_horaex()) + "\n";
        // Waiter and nickname take 20 columns each, 40 of 42.
        cupom += Funcoes.algLeft("GARCOM:" + det.getUsuarioExNome(), 20) + Funcoes.algLeft("APELIDO: " + cm.getGourmet().getApelido(), 20) + "\n";
        cupom += "******************************************\n";
        cupom += modoExpandidoMP4200MP2500("QTDE    PRODUTO") + "\n\n";
        //itens
        cupom += "------------------------------------------\n";
        // Unlike the 48-column cancellation layouts, there is no space between the 7-column
        // quantity field and the product name.
        cupom += modoExpandidoMP4200MP2500(Funcoes.algLeft("-" + Funcoes.formatoQuantidade3(det.getQuantidade()), 7) + det.getProdutoNome()) + "\n";
        cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoMP4200MP2500("OBS: " + det.getObs()) + "\n");
        if (det.getObsex() != null && det.getObsex().length() > 0) {
            cupom += "\n" + modoExpandidoMP4200MP2500("MOTIVO: " + det.getObsex().toUpperCase()) + "\n";
        }
        cupom += "------------------------------------------\n";
        cupom += "******************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42) + "\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Sends the cancellation in chunks like the MP-2500 order slip, so paper order follows call
     * order: enlarged banner, normal rule, enlarged header, normal date block, enlarged item
     * block, normal footer.
     */
    private void cancelamentoMP2500(Impressora_2 impressora, MelviRix_2 cm, GourmetDet det) throws Exception {
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        String cupom = "";
        print.imprimirBema25004200Expandido(Funcoes.centralizarTexto("*** CANCELAMENTO ***", 21) + "\n");
        print.imprimirBema25004200("**************************************************");
        cupom += Funcoes.centralizarTexto(impressora.getDescricao(), 21) + "\n";
        cupom += Funcoes.centralizarTexto(cm.getTipo() + ":" + cm.getNome(), 21);
        print.imprimirBema25004200Expandido(cupom);
        cupom = "**************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(det.getData_horaex()) + "\n";
        // Nickname field here is 28 wide, so 20 + 28 uses 48 of the 50 normal columns.
        cupom += Funcoes.algLeft("GARCOM:" + det.getUsuarioExNome(), 20) + Funcoes.algLeft("APELIDO: " + cm.getGourmet().getApelido(), 28) + "\n";
        cupom += "**************************************************";
        print.imprimirBema25004200(cupom);
        cupom = "QTDE    PRODUTO\n\n";
        // The item block is sent enlarged, so its rules are 21 dashes.
        cupom += "---------------------\n";
        cupom += Funcoes.algLeft("-" + Funcoes.formatoQuantidade3(det.getQuantidade()), 7) + det.getProdutoNome() + "\n";
        // The item note is wrapped with modoExpandidoMP4200MP2500 and has no newline of its own,
        // so the next text follows it directly.
        cupom += (det.getObs().trim().length() == 0 ? "" : modoExpandidoMP4200MP2500("OBS: " + det.getObs()));
        if (det.getObsex() != null && det.getObsex().length() > 0) {
            // The reason is added in plain text, preceded by two newlines, only when getObsex is
            // non-null and non-empty.
            cupom += "\n\nMOTIVO: " + det.getObsex().toUpperCase() + "\n";
        }
        cupom += "---------------------";
        print.imprimirBema25004200Expandido(cupom);
        cupom = "**************************************************\n";
        // Footer sized to the 50 normal columns before the final chunk and cut.
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50) + "\n";
        print.imprimirBema25004200(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Cancellation slip for 42-column paper with no enlarged text; all lines are plain and sized
     * to 42.
     */
    private void cancelamento42(Impressora_2 impressora, MelviRix_2 cm, GourmetDet det) throws Exception {
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        String cupom = "";
        cupom += Funcoes.centralizarTexto("***** CANCELAMENTO *****", 42) + "\n\n";
        cupom += "******************************************\n";
        cupom += Funcoes.centralizarTexto(impressora.getDescricao(), 42) + "\n";
        cupom += Funcoes.centralizarTexto(cm.getTipo() + ":" + cm.getNome(), 42) + "\n";
        cupom += "******************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(det.getData_horaex()) + "\n";
        // 20 + 20 columns, 40 of 42.
        cupom += Funcoes.algLeft("GARCOM:" + det.getUsuarioExNome(), 20) + Funcoes.algLeft("APELIDO: " + cm.getGourmet().getApelido(), 20) + "\n";
        cupom += "******************************************\n";
        cupom += "QTDE    PRODUTO\n\n";
        cupom += "------------------------------------------\n";
        // Minus sign and quantity in 7 columns, a space, then the name.
        cupom += Funcoes.algLeft("-" + Funcoes.formatoQuantidade3(det.getQuantidade()), 7) + " " + det.getProdutoNome() + "\n";
        cupom += (det.getObs().trim().length() == 0 ? "" : "OBS: " + det.getObs() + "\n");
        if (det.getObsex() != null && det.getObsex().length() > 0) {
            cupom += "\nMOTIVO: " + det.getObsex().toUpperCase() + "\n";
        }
        cupom += "------------------------------------------\n";
        cupom += "******************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42) + "\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Cancellation slip for 48-column paper with no enlarged text; shared by Elgin 9, Tectoy Q4
     * and Control iD.
     */
    private void cancelamento48(Impressora_2 impressora, MelviRix_2 cm, GourmetDet det) throws Exception {
        ImpressoraLC print = new ImpressoraLC(impressora.getPorta());
        String cupom = "";
        cupom += Funcoes.centralizarTexto("***** CANCELAMENTO *****", 48) + "\n\n";
        cupom += "************************************************\n";
        cupom += Funcoes.centralizarTexto(impressora.getDescricao(), 48) + "\n";
        cupom += Funcoes.centralizarTexto(cm.getTipo() + ":" + cm.getNome(), 48) + "\n";
        cupom += "************************************************\n";
        cupom += "DATA  :" + Funcoes.formataDataHoraBrasil(det.getData_horaex()) + "\n";
        // Waiter 20 and nickname 26, 46 of 48.
        cupom += Funcoes.algLeft("GARCOM:" + det.getUsuarioExNome(), 20) + Funcoes.algLeft("APELIDO: " + cm.getGourmet().getApelido(), 26) + "\n";
        cupom += "************************************************\n";
        cupom += "QTDE    PRODUTO\n\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("-" + Funcoes.formatoQuantidade3(det.getQuantidade()), 7) + " " + det.getProdutoNome() + "\n";
        cupom += (det.getObs().trim().length() == 0 ? "" : "OBS: " + det.getObs() + "\n");
        if (det.getObsex() != null && det.getObsex().length() > 0) {
            cupom += "\nMOTIVO: " + det.getObsex().toUpperCase() + "\n";
        }
        cupom += "------------------------------------------------\n";
        cupom += "************************************************\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        print.imprimir(cupom);
        print.acionaGuilhotina();
    }

    /**
     * Pre-bill for 50 columns built from melviRix.getGourmetDet() and the totals on
     * melviRix.getGourmet(), then sent through imprimirBema25004200 to the configured port. Each
     * summary label is 30 characters with a 19-column value, 49 columns in all.
     */
    private void impressaoPreContaMP4200MP2500(MelviRix_2 melviRix) throws Exception {
        ArrayList<GourmetDet> list = melviRix.getGourmetDet();
        String cupom = "";
        cupom = "--------------------------------------------------\n";
        cupom += "                    PRE-CONTA                     \n";
        cupom += "           *** DOCUMENTO NAO FISCAL ***           \n";
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 50) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 50) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
        cupom += "--------------------------------------------------\n";
        // Date and time of printing, not of the account; padded to 49 like the summary lines.
        cupom += Funcoes.algLeft("DATA/HORA  :" + Funcoes.getDataHoraPCBrasil(), 49) + "\n";
        // Time since the account was opened, from getDatahora_abertura to the current moment.
        cupom += Funcoes.algLeft("PERMANENCIA:" + Funcoes.getHoraEntreDatas(melviRix.getGourmet().getDatahora_abertura(),
                Funcoes.getDataHoraPC()), 49) + "\n";
        cupom += "--------------------------------------------------\n";
        // Shows the login of the current system user from CyroDor_2.getUsuario(), not the waiter
        // who took the orders.
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome() + "  USUARIO:" + CyroDor_2.getUsuario().getLogin(), 50) + "\n";
        cupom += "--------------------------------------------------\n";
        cupom += "PRODUTO                     QTDE    PRECO    TOTAL\n";
        cupom += "--------------------------------------------------\n";
        // itens counts list entries, not quantities: two lines of quantity 3 print QTD ITENS 2.
        int itens = 0;
        for (GourmetDet det : list) {
            itens++;
            // Row widths are name 26 plus one space, quantity 7, price 6 and total 6, 46 of the 50
            // columns.
            cupom += Funcoes.algLeft(det.getProdutoNome(), 26) + " ";
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 7);
            cupom += Funcoes.algLeft(Funcoes.formatoReal(det.getPreco()), 6);
            cupom += Funcoes.algRight(Funcoes.formatoReal(det.getTotal()), 6) + "\n";
        }
        cupom += "--------------------------------------------------\n";
        cupom += "                    QTD ITENS:" + Funcoes.algRight(itens + "", 19) + "\n";
        // TOTAL comes from the stored account total, not from summing the rows printed above.
        cupom += "                        TOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal()), 19) + "\n";
        // The cover line appears only for a positive cover charge.
        if (melviRix.getGourmet().getTotal_cover() > 0) {
            cupom += "                      COUVERT:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_cover()), 19) + "\n";
        }
        if (melviRix.getGourmet().getTotal_gorjeta() > 0) {
            // The tip percentage and its sign go in a 5-column field, and the amount in a field of
            // 13.
            cupom += "           (opcional) GORJETA:" + Funcoes.algLeft(Funcoes.formatoReal(melviRix.getGourmet().getPercentual_gorjeta()) + "%", 5) + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_gorjeta()), 13) + "\n";
        }
        // SUBTOTAL appears only when at least one of the cover or tip lines was printed.
        if (melviRix.getGourmet().getTotal_gorjeta() > 0 || melviRix.getGourmet().getTotal_cover() > 0) {
            cupom += "                     SUBTOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()), 19) + "\n";
        }
        // The guard keeps a zero head count from reaching the division. Example: subtotal 120 with
        // 4 people passes 30 to formatoReal, printed after (4) and four spaces within the
        // 19-column field.
        if (melviRix.getGourmet().getNum_pessoas() > 0) {
            cupom += "                   POR PESSOA:" + Funcoes.algRight("(" + melviRix.getGourmet().getNum_pessoas()
                    + ")    " + Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()
                            / melviRix.getGourmet().getNum_pessoas()), 19) + "\n";
        }
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50) + "\n";
        //imprime
        ImpressoraLC impressora = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
        impressora.imprimirBema25004200(cupom);
        impressora.acionaGuilhotina();
    }

    /**
     * 42-column pre-bill. Unlike the 48- and 50-column bills, its items come from
     * gourmetDao.getListaGourmetDetMelviRixAgrupado(melviRix.getId()) rather than
     * melviRix.getGourmetDet(), so itens counts the rows that query returns. Labels are 26
     * characters and values 15, 41 columns.
     */
    private void impressaoPreConta42(MelviRix_2 melviRix) throws Exception {
        ArrayList<GourmetDet> list = gourmetDao.getListaGourmetDetMelviRixAgrupado(melviRix.getId());
        String cupom = "";
        cupom = "------------------------------------------\n";
        cupom += "                PRE-CONTA                 \n";
        cupom += "       *** DOCUMENTO NAO FISCAL ***       \n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 42) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 42) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 42) + "\n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.algLeft("DATA/HORA  :" + Funcoes.getDataHoraPCBrasil(), 41) + "\n";
        cupom += Funcoes.algLeft("PERMANENCIA:" + Funcoes.getHoraEntreDatas(melviRix.getGourmet().getDatahora_abertura(),
                Funcoes.getDataHoraPC()), 41) + "\n";
        cupom += "------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome() + "  USUARIO:" + CyroDor_2.getUsuario().getLogin(), 42) + "\n";
        cupom += "------------------------------------------\n";
        cupom += "PRODUTO             QTDE    PRECO    TOTAL\n";
        cupom += "------------------------------------------\n";
        int itens = 0;
        for (GourmetDet det : list) {
            itens++;
            // Row widths: name 18 plus a space, quantity 7, price 6, total 6, 38 of 42.
            cupom += Funcoes.algLeft(det.getProdutoNome(), 18) + " ";
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 7);
            cupom += Funcoes.algLeft(Funcoes.formatoReal(det.getPreco()), 6);
            cupom += Funcoes.algRight(Funcoes.formatoReal(det.getTotal()), 6) + "\n";
        }
        cupom += "------------------------------------------\n";
        cupom += "                QTD ITENS:" + Funcoes.algRight(itens + "", 15) + "\n";
        cupom += "                    TOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal()), 15) + "\n";
        if (melviRix.getGourmet().getTotal_cover() > 0) {
            cupom += "                  COUVERT:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_cover()), 15) + "\n";
        }
        if (melviRix.getGourmet().getTotal_gorjeta() > 0) {
            // Percent field 5 and amount field 9.
            cupom += "       (opcional) GORJETA:" + Funcoes.algLeft(Funcoes.formatoReal(melviRix.getGourmet().getPercentual_gorjeta()) + "%", 5) + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_gorjeta()), 9) + "\n";
        }
        if (melviRix.getGourmet().getTotal_gorjeta() > 0 || melviRix.getGourmet().getTotal_cover() > 0) {
            cupom += "                 SUBTOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()), 15) + "\n";
        }
        // Same zero guard as the 50-column bill, here within a 15-column field.
        if (melviRix.getGourmet().getNum_pessoas() > 0) {
            cupom += "               POR PESSOA:" + Funcoes.algRight("(" + melviRix.getGourmet().getNum_pessoas()
                    + ")    " + Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()
                            / melviRix.getGourmet().getNum_pessoas()), 15) + "\n";
        }
        cupom += "------------------------------------------\n";
        // The footer is the last text sent; imprimir and the cut follow.
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 42);
        //imprime
        ImpressoraLC impressora = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
        impressora.imprimir(cupom);
        impressora.acionaGuilhotina();
    }

    /**
     * 48-column pre-bill, used by every listed model except the two BEMA ones and Sweda. Items
     * come from melviRix.getGourmetDet(); labels are 28 characters and values 19, 47 columns.
     */
    private void impressaoPreConta48(MelviRix_2 melviRix) throws Exception {
        ArrayList<GourmetDet> list = melviRix.getGourmetDet();
        String cupom = "";
        cupom = "------------------------------------------------\n";
        cupom += "                   PRE-CONTA                    \n";
        cupom += "          *** DOCUMENTO NAO FISCAL ***          \n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 48) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 48) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 48) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.algLeft("DATA/HORA  :" + Funcoes.getDataHoraPCBrasil(), 47) + "\n";
        cupom += Funcoes.algLeft("PERMANENCIA:" + Funcoes.getHoraEntreDatas(melviRix.getGourmet().getDatahora_abertura(),
                Funcoes.getDataHoraPC()), 47) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome() + "  USUARIO:" + CyroDor_2.getUsuario().getLogin(), 48) + "\n";
        cupom += "------------------------------------------------\n";
        cupom += "PRODUTO                   QTDE    PRECO    TOTAL\n";
        cupom += "------------------------------------------------\n";
        int itens = 0;
        for (GourmetDet det : list) {
            itens++;
            // Row widths: name 24 plus a space, quantity 7, price 6, total 6, 44 of 48.
            cupom += Funcoes.algLeft(det.getProdutoNome(), 24) + " ";
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 7);
            cupom += Funcoes.algLeft(Funcoes.formatoReal(det.getPreco()), 6);
            cupom += Funcoes.algRight(Funcoes.formatoReal(det.getTotal()), 6) + "\n";
        }
        cupom += "------------------------------------------------\n";
        // This layout labels the count QTDE ITENS; the other bills use QTD ITENS.
        cupom += "                 QTDE ITENS:" + Funcoes.algRight(itens + "", 19) + "\n";
        cupom += "                      TOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal()), 19) + "\n";
        if (melviRix.getGourmet().getTotal_cover() > 0) {
            cupom += "                    COUVERT:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_cover()), 19) + "\n";
        }
        if (melviRix.getGourmet().getTotal_gorjeta() > 0) {
            cupom += "         (opcional) GORJETA:" + Funcoes.algLeft(Funcoes.formatoReal(melviRix.getGourmet().getPercentual_gorjeta()) + "%", 5) + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_gorjeta()), 12) + "\n";
        }
        if (melviRix.getGourmet().getTotal_gorjeta() > 0 || melviRix.getGourmet().getTotal_cover() > 0) {
            cupom += "                   SUBTOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()), 19) + "\n";
        }
        // Guard against a zero head count before dividing the subtotal.
        if (melviRix.getGourmet().getNum_pessoas() > 0) {
            cupom += "                 POR PESSOA:" + Funcoes.algRight("(" + melviRix.getGourmet().getNum_pessoas()
                    + ")    " + Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()
                            / melviRix.getGourmet().getNum_pessoas()), 19) + "\n";
        }
        cupom += "------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 48) + "\n";
        //imprime
        ImpressoraLC impressora = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
        impressora.imprimir(cupom);
        impressora.acionaGuilhotina();
    }

    /**
     * 50-column pre-bill that labels the user GARCON, prints no cover line, shows SUBTOTAL only
     * together with the tip, sends the text with imprimir and cuts with acionaGuilhotinaBema2500.
     */
    private void impressaoPreConta50(MelviRix_2 melviRix) throws Exception {
        ArrayList<GourmetDet> list = melviRix.getGourmetDet();
        String cupom = "";
        cupom = "--------------------------------------------------\n";
        cupom += "                    PRE-CONTA                     \n";
        cupom += "           *** DOCUMENTO NAO FISCAL ***           \n";
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(empresa.getFantasia(), 50) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getEndereco() + ", " + empresa.getNumero() + " - " + empresa.getBairro(), 50) + "\n";
        cupom += Funcoes.centralizarTexto(empresa.getTelefone(), 50) + "\n";
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.algLeft("DATA/HORA  :" + Funcoes.getDataHoraPCBrasil(), 49) + "\n";
        cupom += Funcoes.algLeft("PERMANENCIA:" + Funcoes.getHoraEntreDatas(melviRix.getGourmet().getDatahora_abertura(),
                Funcoes.getDataHoraPC()), 49) + "\n";
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(melviRix.getTipo() + ":" + melviRix.getNome() + "  GARCON:" + CyroDor_2.getUsuario().getLogin(), 50) + "\n";
        cupom += "--------------------------------------------------\n";
        cupom += "PRODUTO                     QTDE    PRECO    TOTAL\n";
        cupom += "--------------------------------------------------\n";
        int itens = 0;
        for (GourmetDet det : list) {
            itens++;
            cupom += Funcoes.algLeft(det.getProdutoNome(), 26) + " ";
            cupom += Funcoes.algLeft(Funcoes.formatoQuantidade3(det.getQuantidade()), 7);
            cupom += Funcoes.algLeft(Funcoes.formatoReal(det.getPreco()), 6);
            cupom += Funcoes.algRight(Funcoes.formatoReal(det.getTotal()), 6) + "\n";
        }
        cupom += "--------------------------------------------------\n";
        cupom += "                    QTD ITENS:" + Funcoes.algRight(itens + "", 19) + "\n";
        cupom += "                        TOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal()), 19) + "\n";

        // Tip and subtotal are printed together and only when the tip is positive; a cover charge
        // alone adds no subtotal here.
        if (melviRix.getGourmet().getTotal_gorjeta() > 0) {
            cupom += "           (opcional) GORJETA:" + Funcoes.algLeft(Funcoes.formatoReal(melviRix.getGourmet().getPercentual_gorjeta()) + "%", 5) + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getTotal_gorjeta()), 12) + "\n";
            cupom += "                     SUBTOTAL:" + Funcoes.algRight(Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()), 19) + "\n";
        }
        // Same zero guard and per-person division as the other bills.
        if (melviRix.getGourmet().getNum_pessoas() > 0) {
            cupom += "                   POR PESSOA:" + Funcoes.algRight("(" + melviRix.getGourmet().getNum_pessoas()
                    + ")    " + Funcoes.formatoReal(melviRix.getGourmet().getSubtotal()
                            / melviRix.getGourmet().getNum_pessoas()), 19) + "\n";
        }
        cupom += "--------------------------------------------------\n";
        cupom += Funcoes.centralizarTexto(CyroDor_2.getSite() + " " + CyroDor_2.getVersao(), 50);
        //imprime
        ImpressoraLC impressora = new ImpressoraLC(CyroDor_2.getConfigPdv().getImpressora_porta());
        impressora.imprimir(cupom);
        impressora.acionaGuilhotinaBema2500();
    }

    /**
     * Wraps txt between the enlarge-on and enlarge-off sequences, so text appended after the
     * result prints at normal width. Each enlarged line goes through one call, and callers add the
     * newline outside the wrapper.
     */
    private String modoExpandidoDr800Dr700(String txt) {
        String txtFormatado = "\u001bW1"; //expandido
        txtFormatado += txt;
        txtFormatado += "\u001bW0"; //desabilita modo expandido
        return txtFormatado;
    }

    /**
     * Same role for the Epson and Tanca layouts. The closing sequence ends with the character of
     * code 0, added through a cast.
     */
    private String modoExpandidoEpsonT20(String txt) {
        String txtFormatado = "\u001b!*"; //altera modo de impressao
        txtFormatado += txt;
        txtFormatado += "\u001b!" + (char) 0; //desabilita modo expandido
        return txtFormatado;
    }

    /**
     * Returns exactly the same string as modoExpandidoEpsonT20; the two are separate methods, so
     * changing one leaves the other unchanged.
     */
    private String modoExpandidoMP4200MP2500(String txt) {
        String txtFormatado = "\u001b!*"; //altera modo de impressao
        txtFormatado += txt;
        txtFormatado += "\u001b!" + (char) 0; //desabilita modo expandido
        return txtFormatado;
    }
}
