package Sngpc;

import Comprador.CompradorDao;

import Conecxao.GenericDAO;

import Paciente.PacienteDao;

import Prescritor.PrescritorDao;

import Produto.ProdutoDao;

import Usuario.UsuarioDao;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

/**
 * Data access for the SNGPC header table and its child tables: entries, sales, losses, transfers
 * and inventory. Every query runs on the connection from getConnection() in GenericDAO, and every
 * write happens as soon as execute() is called.
 */
public class SngpcDao extends GenericDAO {

    /**
     * One ProdutoDao is shared by every read in this instance that attaches product data to
     * medicine rows.
     */
    private ProdutoDao produtoDao = new ProdutoDao();

    /**
     * Inseri as informaçõe do arquivo de movimentação no banco
     * primeiramente sevem ser inseridos os dados de cabeçario <p>
     * a Partir do cabeçalho as outras partes do arqivo seão inseridas <p>
     *
     * @param sngpcCabecalho = Objeto contendo as informações do movimento
     * @throws Exception
     */
    public void inserirArqMovimentacao(SngpcCabecalho sngpcCabecalho) throws Exception {
        // inserir primeiro o cabeçaho do arqivo de movimentação
        inerirCabecalho(sngpcCabecalho);
        // inseri as entradas
        inserirEntrada(sngpcCabecalho);
        // inseri as vendas
        inserirVendas(sngpcCabecalho);
        // inseri as saidas por perdas
        inseriMedicamentoPerda(sngpcCabecalho);
        // inseri as transferencias
        inseriTransferencia(sngpcCabecalho);

    }

    /**
     * Altera as informaçõe do arquivo de movimentação no banco
     * primeiramente o movimento antigo é limpo e o cabeçalho atualizado <p>
     * a Partir do cabeçalho as outras partes do arqivo seão inseridas novamente <p>
     *
     * @param sngpcCabecalho = Objeto contendo as informações do movimento
     * @throws Exception
     */
    public void alterarArqMovimentacao(SngpcCabecalho sngpcCabecalho) throws Exception {
        // The old child rows must be removed before the same lists are inserted again under the
        // same header id. Otherwise every save would add a second copy of each entry, sale, loss
        // and transfer.
        limpaMovimento(sngpcCabecalho.getId());
        // The header keeps its existing id, so the children inserted next point at it again.
        // getId() must already hold the saved row's id.
        alterarCabecalho(sngpcCabecalho);
        // inseri as entradas
        inserirEntrada(sngpcCabecalho);
        // inseri as vendas
        inserirVendas(sngpcCabecalho);
        // inseri as saidas por perdas
        inseriMedicamentoPerda(sngpcCabecalho);
        // inseri as transferencias
        inseriTransferencia(sngpcCabecalho);

    }

    /**
     * Inseri as informaçõe do arquivo de INVENTARIO no banco
     * primeiramente sevem ser inseridos os dados de cabeçario <p>
     * a Partir do cabeçalho as outras partes do arqivo seão inseridas <p>
     *
     * @param sngpcCabecalho = Objeto contendo as informações do INVENTARIO
     * @throws Exception
     */
    public void inserirArqInventario(SngpcCabecalho sngpcCabecalho) throws Exception {
        // inserir primeiro o cabeçaho do arqivo de inventário
        inerirCabecalho(sngpcCabecalho);
        // inseri o INVENTARIO
        inserirInventario(sngpcCabecalho);
    }

    /**
     * Altera as informaçõe do arquivo de INVENTARIO no banco
     * primeiramente o inventário antigo é limpo e o cabeçalho atualizado <p>
     * a Partir do cabeçalho as outras partes do arqivo seão inseridas novamente <p>
     *
     * @param sngpcCabecalho = Objeto contendo as informações do INVENTARIO
     * @throws Exception
     */
    public void alterarArqInventario(SngpcCabecalho sngpcCabecalho) throws Exception {
        // The old inventory row is found through the header id and deleted by its own id, together
        // with its medicine rows. If the header has no inventory, getInventario returns an empty
        // object and the delete uses its default id. The replacement inventory that follows is
        // inserted with a new id.
        limpaImventario(getInventario(sngpcCabecalho.getId()).getId());
        // atualiza o cabeçaho do arqivo de inventário
        alterarCabecalho(sngpcCabecalho);
        // inseri o INVENTARIO
        inserirInventario(sngpcCabecalho);
    }

    /**
     * Método responsavel por inserir o cabeçaho do arquivo de movimentaçao
     * propriamente dito só no banco de dados
     *
     * @param sngpcCabecalho objeto com as informações do movimeto
     * @return id gerado para o cabeçalho
     * @throws Exception
     */
    public int inerirCabecalho(SngpcCabecalho sngpcCabecalho) throws Exception {
        // Inserts a new header row with all 22 columns. The 22 placeholders map one to one, in the
        // same order, to the setters below.
        PreparedStatement stmt = getConnection().prepareStatement("insert into sngpccabecalho "
                + "(id_empresa,id_transmissor,id_usuarioExcluiu,tipo_arq,cnpjEmissor,cpfTransmissor,dataInicio,dataFim,data_validacao,"
                + "datahora_transmissao,tipo,status,validado,aceito,xml,hash,hash_retorno,retorno,retorno_inconsistencia,"
                + "finalizado,datahora_exclusao,codigo_inventario) "
                + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        // The three ids are bound as ints, so an unset id is written as 0 rather than NULL.
        stmt.setInt(1, sngpcCabecalho.getId_empresa());
        stmt.setInt(2, sngpcCabecalho.getId_transmissor());
        stmt.setInt(3, sngpcCabecalho.getId_usuarioExcluiu());
        stmt.setString(4, sngpcCabecalho.getTipo_arq());
        stmt.setString(5, sngpcCabecalho.getCnpjEmissor());
        stmt.setString(6, sngpcCabecalho.getCpfTransmissor());
        stmt.setString(7, sngpcCabecalho.getDataInicio());
        stmt.setString(8, sngpcCabecalho.getDataFim());
        stmt.setString(9, sngpcCabecalho.getData_validacao());
        stmt.setString(10, sngpcCabecalho.getDatahora_transmissao());
        stmt.setString(11, sngpcCabecalho.getTipo());
        stmt.setString(12, sngpcCabecalho.getStatus());
        stmt.setString(13, sngpcCabecalho.getValidado());
        stmt.setString(14, sngpcCabecalho.getAceito());
        stmt.setString(15, sngpcCabecalho.getXml());
        stmt.setString(16, sngpcCabecalho.getHash());
        stmt.setString(17, sngpcCabecalho.getHash_retorno());
        stmt.setString(18, sngpcCabecalho.getRetorno());
        stmt.setString(19, sngpcCabecalho.getRetorno_inconsistencia());
        stmt.setString(20, sngpcCabecalho.getFinalizado());
        stmt.setString(21, sngpcCabecalho.getDatahora_exclusao());
        // codigo_inventario is the key that finalizaInventario uses to close every header that
        // shares it.
        stmt.setInt(22, sngpcCabecalho.getCodigo_inventario());

        // The header row must exist before any child insert, because every child stores the id
        // read just below.
        stmt.execute();
        stmt.close();

        // The id read from Funcoes.getUltimoId() is treated as the id of the row inserted just
        // above, so no other insert may run between execute() and this call. The child inserts
        // read this id back from the object through getId().
        sngpcCabecalho.setId(Funcoes.getUltimoId());

        // The id is read a second time for the return value. It matches the one stored on the
        // object only while nothing else is inserted in between.
        return Funcoes.getUltimoId();
    }

    /**
     * Rewrites every header column of the row whose id equals getId(). Fields left at their
     * defaults on the object overwrite what is stored, so the object must be fully loaded first.
     */
    public void alterarCabecalho(SngpcCabecalho sngpcCabecalho) throws Exception {
        // The SET list names the same 22 columns in the same order as the insert in
        // inerirCabecalho, so parameters 1 to 22 bind exactly as they do there.
        PreparedStatement stmt = getConnection().prepareStatement("update sngpccabecalho set "
                + "id_empresa = ?, id_transmissor = ?, id_usuarioExcluiu = ?, "
                + "tipo_arq = ?, cnpjEmissor = ?, cpfTransmissor = ?, dataInicio = ?, "
                + "dataFim = ?, data_validacao = ?, datahora_transmissao = ?, tipo = ?, "
                + "status = ?, validado = ?, aceito = ?, xml = ?, hash = ?, hash_retorno = ?, "
                + "retorno = ?, retorno_inconsistencia = ?, finalizado = ?, "
                + "datahora_exclusao = ?, codigo_inventario = ? where id = ?;");
        stmt.setInt(1, sngpcCabecalho.getId_empresa());
        stmt.setInt(2, sngpcCabecalho.getId_transmissor());
        stmt.setInt(3, sngpcCabecalho.getId_usuarioExcluiu());
        stmt.setString(4, sngpcCabecalho.getTipo_arq());
        stmt.setString(5, sngpcCabecalho.getCnpjEmissor());
        stmt.setString(6, sngpcCabecalho.getCpfTransmissor());
        stmt.setString(7, sngpcCabecalho.getDataInicio());
        stmt.setString(8, sngpcCabecalho.getDataFim());
        stmt.setString(9, sngpcCabecalho.getData_validacao());
        stmt.setString(10, sngpcCabecalho.getDatahora_transmissao());
        stmt.setString(11, sngpcCabecalho.getTipo());
        stmt.setString(12, sngpcCabecalho.getStatus());
        stmt.setString(13, sngpcCabecalho.getValidado());
        stmt.setString(14, sngpcCabecalho.getAceito());
        stmt.setString(15, sngpcCabecalho.getXml());
        stmt.setString(16, sngpcCabecalho.getHash());
        stmt.setString(17, sngpcCabecalho.getHash_retorno());
        stmt.setString(18, sngpcCabecalho.getRetorno());
        stmt.setString(19, sngpcCabecalho.getRetorno_inconsistencia());
        stmt.setString(20, sngpcCabecalho.getFinalizado());
        stmt.setString(21, sngpcCabecalho.getDatahora_exclusao());
        stmt.setInt(22, sngpcCabecalho.getCodigo_inventario());
        // Parameter 23 is the row key and is not one of the updated columns.
        stmt.setInt(23, sngpcCabecalho.getId());
        // If no row has this id, the update changes nothing and raises no error.
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por inseri as entradas e medicamentos do arquivo
     *
     * @param sngpcCabecalho objeto com as informações do movimeto
     * @throws Exception
     */
    private void inserirEntrada(SngpcCabecalho sngpcCabecalho) throws Exception {
        // Each entry is inserted as its own row, and its medicines are inserted right after it.
        // With an empty list nothing is written.
        for (SngpcEntradaMedicamento sngpcEntrada : sngpcCabecalho.getListaSngpcEntrada()) {
            // A new statement is prepared for each entry, because the entry id has to be read back
            // before the next step.
            PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcentradamedicamento "
                    + "(id_cabecalho,id_entrada,numeroNotaFiscal,tipoOperacaoNotaFiscal,dataNotaFiscal,cnpjOrigem,cnpjDestino,dataRecebimentoMedicamento) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?);");
            // The header id comes from the object, so inerirCabecalho or a loaded header must have
            // set it first.
            stmt.setInt(1, sngpcCabecalho.getId());
            stmt.setInt(2, sngpcEntrada.getId_entrada());
            stmt.setString(3, sngpcEntrada.getNumeroNotaFiscal());
            stmt.setString(4, sngpcEntrada.getTipoOperacaoNotaFiscal());
            stmt.setString(5, sngpcEntrada.getDataNotaFiscal());
            stmt.setString(6, sngpcEntrada.getCnpjOrigem());
            stmt.setString(7, sngpcEntrada.getCnpjDestino());
            stmt.setString(8, sngpcEntrada.getDataRecebimentoMedicamento());
            stmt.execute();
            stmt.close();

            // The new entry id must be read before any medicine insert, because each medicine
            // takes it as id_entradaMedicamento.
            sngpcEntrada.setId(Funcoes.getUltimoId());

            // Each entry's medicine list must be non-null. An empty list gives an entry row with
            // no medicines.
            for (SngpcMedicamentoEntrada entradaMedicamento : sngpcEntrada.getListaMedicamentoEntrada()) {
                // The parent id is copied onto each medicine so that inserirEntradaMedicamento
                // needs no reference to the entry.
                entradaMedicamento.setId_entradaMedicamento(sngpcEntrada.getId());

                inserirEntradaMedicamento(entradaMedicamento);
            }
        }
    }

    /**
     * Método responsavel por inseri os medicamentos da entrada do arquivo
     *
     * @param em objeto com as informações do movimeto
     * @throws Exception
     */
    private void inserirEntradaMedicamento(SngpcMedicamentoEntrada em) throws Exception {
        // Quantities are stored as doubles, so fractional amounts are kept as given.
        PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcmedicamentoentrada "
                + "(id_produto,id_entradaMedicamento,classeTerapeutica,registroMSMedicamento,numeroLoteMedicamento,quantidadeMedicamento,unidadeMedidaMedicamento) "
                + "values ( ?, ?, ?, ?, ?, ?, ?);");
        // id_entradaMedicamento must already hold the parent entry's id. inserirEntrada sets it
        // just before this call.
        stmt.setInt(1, em.getId_produto());
        stmt.setInt(2, em.getId_entradaMedicamento());
        stmt.setString(3, em.getClasseTerapeutica());
        stmt.setString(4, em.getRegistroMSMedicamento());
        stmt.setString(5, em.getNumeroLoteMedicamento());
        stmt.setDouble(6, em.getQuantidadeMedicamento());
        stmt.setString(7, em.getUnidadeMedidaMedicamento());
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por insere as vendas e os medicamento do arquivo
     *
     * @param sngpcCabecalho objeto com as informações do movimeto
     * @throws Exception
     */
    private void inserirVendas(SngpcCabecalho sngpcCabecalho) throws Exception {
        // Each sale is inserted as its own row, then its medicines. The prescriber, buyer and
        // patient are stored only as ids.
        for (SngpcMedicamentoVendaCossumidor sngpcVenda : sngpcCabecalho.getListaSngpcVenda()) {
            // A statement is prepared per sale for the same reason as in inserirEntrada: its id is
            // read back before its medicines are inserted.
            PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcmedicamentovendacossumidor "
                    + "(id_cabecalho,tipoReceituarioMedicamento,numeroNotificacaoMedicamento,dataPrescricaoMedicamento,id_prescritor,usoMedicamento,id_comprador,id_paciente,dataVendaMedicamento) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, sngpcCabecalho.getId());
            stmt.setString(2, sngpcVenda.getTipoReceituarioMedicamento());
            stmt.setString(3, sngpcVenda.getNumeroNotificacaoMedicamento());
            stmt.setString(4, sngpcVenda.getDataPrescricaoMedicamento());
            stmt.setInt(5, sngpcVenda.getId_prescritor());
            stmt.setString(6, sngpcVenda.getUsoMedicamento());
            stmt.setInt(7, sngpcVenda.getId_comprador());
            stmt.setInt(8, sngpcVenda.getId_paciente());
            stmt.setString(9, sngpcVenda.getDataVendaMedicamento());
            stmt.execute();
            stmt.close();

            // The sale id must be read before its medicines are inserted, because they link
            // through id_MedicamentoVendaCossumidor.
            sngpcVenda.setId(Funcoes.getUltimoId());

            // Each sale's medicine list must be non-null, because iterating a null list throws a
            // NullPointerException.
            for (SngpcMedicamentoVenda sngpcVendaMedicamento : sngpcVenda.getListaSngpcMedicamentoVenda()) {
                sngpcVendaMedicamento.setId_MedicamentoVendaCossumidor(sngpcVenda.getId());

                inserirVendaMedicamento(sngpcVendaMedicamento);
            }
        }
    }

    /**
     * Método responsavel por insere os medicamentos da venda do arquivo
     *
     * @param vendasMed obejto que contem as informações do medicamento vendido
     * @throws Exception
     */
    private void inserirVendaMedicamento(SngpcMedicamentoVenda vendasMed) throws Exception {
        // Medicine rows carry no header id of their own. They reach the header only through the
        // sale row.
        String sql = "insert into sngpcmedicamentovenda "
                + "(id_MedicamentoVendaCossumidor,id_produto,usoProlongado,registroMSMedicamento,numeroLoteMedicamento,quantidadeMedicamento,unidadeMedidaMedicamento) "
                + "values ( ?, ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // The link to the sale is set by inserirVendas just before this call.
        stmt.setInt(1, vendasMed.getId_MedicamentoVendaCossumidor());
        stmt.setInt(2, vendasMed.getId_produto());
        stmt.setString(3, vendasMed.getUsoProlongado());
        stmt.setString(4, vendasMed.getRegistroMSMedicamento());
        stmt.setString(5, vendasMed.getNumeroLoteMedicamento());
        stmt.setDouble(6, vendasMed.getQuantidadeMedicamento());
        stmt.setString(7, vendasMed.getUnidadeMedidaMedicamento());
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por inseri as saidas por perda de medicamento do arquivo
     *
     * @param sngpcCabecalho objeto que contem as infformações do movimento
     * com as possiveis perdas de medicamento
     * @throws Exception
     */
    private void inseriMedicamentoPerda(SngpcCabecalho sngpcCabecalho) throws Exception {
        // Loss rows hang directly from the header and have no child list, so no id is read back
        // after the insert.
        for (SngpcSaidaMedicamentoPerda sngpcPerda : sngpcCabecalho.getListaSngpcPerda()) {
            // One row per loss, tied to the current header id.
            PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcsaidamedicamentoperda "
                    + "(id_cabecalho,id_produto,motivoPerdaMedicamento,registroMSMedicamento,numeroLoteMedicamento,quantidadeMedicamento,unidadeMedidaMedicamento,dataPerdaMedicamento) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, sngpcCabecalho.getId());
            stmt.setInt(2, sngpcPerda.getId_produto());
            stmt.setString(3, sngpcPerda.getMotivoPerdaMedicamento());
            stmt.setString(4, sngpcPerda.getRegistroMSMedicamento());
            stmt.setString(5, sngpcPerda.getNumeroLoteMedicamento());
            stmt.setDouble(6, sngpcPerda.getQuantidadeMedicamento());
            stmt.setString(7, sngpcPerda.getUnidadeMedidaMedicamento());
            stmt.setString(8, sngpcPerda.getDataPerdaMedicamento());
            stmt.execute();
            stmt.close();
        }
    }

    /**
     * Inserts each transfer and then its medicines. This mirrors the entry and sale inserts.
     */
    private void inseriTransferencia(SngpcCabecalho sngpcCabecalho) throws Exception {

        // The transfer list must be non-null, like the other three lists of the header.
        for (SngpcTransferenciaMedicamento sngpcTransferencia : sngpcCabecalho.getListaSngpcTransferencia()) {
            PreparedStatement stmt = getConnection().prepareStatement("insert into sngpctransferenciamedicamento "
                    + "(id_cabecalho,numeroNotaFiscal,tipoOperacaoNotaFiscal,dataNotaFiscal,cnpjOrigem,cnpjDestino,dataTransferenciaMedicamento) "
                    + "values ( ?, ?, ?, ?, ?, ?, ?);");
            stmt.setInt(1, sngpcCabecalho.getId());
            stmt.setString(2, sngpcTransferencia.getNumeroNotaFiscal());
            stmt.setString(3, sngpcTransferencia.getTipoOperacaoNotaFiscal());
            stmt.setString(4, sngpcTransferencia.getDataNotaFiscal());
            stmt.setString(5, sngpcTransferencia.getCnpjOrigem());
            stmt.setString(6, sngpcTransferencia.getCnpjDestino());
            stmt.setString(7, sngpcTransferencia.getDataTransferenciaMedicamento());
            stmt.execute();
            stmt.close();

            // The transfer id must be read before its medicines are inserted, because they link
            // through id_lorlanexTransferencia.
            sngpcTransferencia.setId(Funcoes.getUltimoId());

            // The same rule applies to the medicine list of each transfer: empty is fine, null
            // throws.
            for (SngpcMedicamentoTransferencia med : sngpcTransferencia.getListaMedicamentoTransferencia()) {
                med.setId_lorlanexTransferencia(sngpcTransferencia.getId());
                inseriTransferenciaMedicamento(med);
            }

        }

    }

    /**
     * Transfer medicine rows link to the header only through their transfer row.
     */
    private void inseriTransferenciaMedicamento(SngpcMedicamentoTransferencia sngpcMedicamentoTransferencia) throws Exception {
        String sql = "insert into sngpcmedicamentotransferencia "
                + "(id_lorlanexTransferencia,id_produto,registroMSMedicamento,numeroLoteMedicamento,quantidadeMedicamento,unidadeMedidaMedicamento) "
                + "values ( ?, ?, ?, ?, ?, ?) ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // The link to the transfer is set by inseriTransferencia just before this call.
        stmt.setInt(1, sngpcMedicamentoTransferencia.getId_lorlanexTransferencia());
        stmt.setInt(2, sngpcMedicamentoTransferencia.getId_produto());
        stmt.setString(3, sngpcMedicamentoTransferencia.getRegistroMSMedicamento());
        stmt.setString(4, sngpcMedicamentoTransferencia.getNumeroLoteMedicamento());
        stmt.setDouble(5, sngpcMedicamentoTransferencia.getQuantidadeMedicamento());
        stmt.setString(6, sngpcMedicamentoTransferencia.getUnidadeMedidaMedicamento());
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por inseri o INVENTARIO em si
     *
     * @param sngpcCabecalho objeto com as informações do movimeto
     * @throws Exception
     */
    private void inserirInventario(SngpcCabecalho sngpcCabecalho) throws Exception {
        // An inventory header holds exactly one inventory object. If getSngpcInventario() returns
        // null, the getter calls below throw a NullPointerException.
        SngpcInventarioMedicamento sngpcInventario = sngpcCabecalho.getSngpcInventario();
        PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcinventariomedicamento "
                + "(id_cabecalho,data,data_hora,finalizado,codigo_finalizacao,datahora_finalizado) "
                + "values ( ?, ?, ?, ?, ?, ?);");
        // The header id must already be set. inserirArqInventario calls inerirCabecalho first so
        // that it is.
        stmt.setInt(1, sngpcCabecalho.getId());
        stmt.setString(2, sngpcInventario.getData());
        stmt.setString(3, sngpcInventario.getData_hora());
        // finalizado is written as given. getInventarioAtal later finds only inventories whose
        // finalizado is 'NAO'.
        stmt.setString(4, sngpcInventario.getFinalizado());
        stmt.setInt(5, sngpcInventario.getCodigo_finalizacao());
        stmt.setString(6, sngpcInventario.getDatahora_finalizado());
        stmt.execute();
        stmt.close();

        // The inventory id must be read before the medicine rows are inserted, because each one
        // takes it as id_inventarioMedicamento.
        sngpcInventario.setId(Funcoes.getUltimoId());

        // The inventory's medicine list must be non-null. An empty one leaves an inventory with no
        // lines.
        for (SngpcMedicamentoInventario medicamentoInventario : sngpcInventario.getListaMedicamentoInventario()) {
            medicamentoInventario.setId_inventarioMedicamento(sngpcInventario.getId());
            inserirInventarioMedicamento(medicamentoInventario);
        }
    }

    /**
     * Método responsavel por inseri os medicamentos do INVENTARIO em si
     *
     * @param sngpcInventarioMedicamento objeto com as informações do INVENTARIO
     * @throws Exception
     */
    private void inserirInventarioMedicamento(SngpcMedicamentoInventario sngpcInventarioMedicamento) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into sngpcmedicamentoinventario "
                + "(id_inventarioMedicamento,id_produto,classeTerapeutica,registroMSMedicamento,numeroLoteMedicamento,quantidadeMedicamento,unidadeMedidaMedicamento) "
                + "values ( ?, ?, ?, ?, ?, ?, ?);");
        // The link to the inventory is set by inserirInventario just before this call.
        stmt.setInt(1, sngpcInventarioMedicamento.getId_inventarioMedicamento());
        stmt.setInt(2, sngpcInventarioMedicamento.getId_produto());
        stmt.setString(3, sngpcInventarioMedicamento.getClasseTerapeutica());
        stmt.setString(4, sngpcInventarioMedicamento.getRegistroMSMedicamento());
        stmt.setString(5, sngpcInventarioMedicamento.getNumeroLoteMedicamento());
        stmt.setDouble(6, sngpcInventarioMedicamento.getQuantidadeMedicamento());
        stmt.setString(7, sngpcInventarioMedicamento.getUnidadeMedidaMedicamento());
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por retorna um array com todos os cabeçalhos após uma
     * pesquisa
     *
     * @param id_empresa id da empresa que quero ler o cabeçalho
     * @param dataInicial inicio do periodo pesquisado
     * @param dataFinal fim do periodo pesquisado
     * @return um array com oscabeçalhos
     * @throws Exception
     */
    public ArrayList<SngpcCabecalho> getListaCabecario(int id_empresa, String dataInicial, String dataFinal) throws Exception {
        // Lists only active headers (tipo = 'OK', not finalizado) of one company whose start date
        // or end date falls inside the range. BETWEEN includes both ends. A header whose period
        // fully covers the range is not returned. For example, a header for 01 to 31 does not
        // match a search for 10 to 20, because neither of its dates lies inside. The dates are
        // compared in the form they are stored in.
        PreparedStatement stmt = getConnection().prepareStatement(
                "select * from sngpccabecalho "
                + "where id_empresa = '" + id_empresa + "' and tipo = 'OK' "
                + "and finalizado = 'NAO' and ((datainicio between ? and ?"
                + ") or (datafim between ? and ?)) "
                + "order by id desc;");
        // The same two bounds are bound twice: once for dataInicio and once for dataFim.
        stmt.setString(1, dataInicial);
        stmt.setString(2, dataFinal);
        stmt.setString(3, dataInicial);
        stmt.setString(4, dataFinal);
        ResultSet rs = stmt.executeQuery();

        // The list is returned empty, never null, when nothing matches.
        ArrayList<SngpcCabecalho> lista = new ArrayList<>();

        while (rs.next()) {
            SngpcCabecalho sngpcCabecalho = new SngpcCabecalho();
            // All 22 header columns are read here, unlike in getCabecalho. The child lists and the
            // inventory are not loaded and stay null.
            sngpcCabecalho.setId(rs.getInt("id"));
            sngpcCabecalho.setId_empresa(rs.getInt("id_empresa"));
            sngpcCabecalho.setId_transmissor(rs.getInt("id_transmissor"));
            sngpcCabecalho.setId_usuarioExcluiu(rs.getInt("id_usuarioExcluiu"));
            sngpcCabecalho.setTipo_arq(rs.getString("tipo_arq"));
            sngpcCabecalho.setCnpjEmissor(rs.getString("cnpjEmissor"));
            sngpcCabecalho.setCpfTransmissor(rs.getString("cpfTransmissor"));
            sngpcCabecalho.setDataInicio(rs.getString("dataInicio"));
            sngpcCabecalho.setDataFim(rs.getString("dataFim"));
            sngpcCabecalho.setData_validacao(rs.getString("data_validacao"));
            sngpcCabecalho.setDatahora_transmissao(rs.getString("datahora_transmissao"));
            sngpcCabecalho.setTipo(rs.getString("tipo"));
            sngpcCabecalho.setStatus(rs.getString("status"));
            sngpcCabecalho.setValidado(rs.getString("validado"));
            sngpcCabecalho.setAceito(rs.getString("aceito"));
            sngpcCabecalho.setXml(rs.getString("xml"));
            sngpcCabecalho.setHash(rs.getString("hash"));
            sngpcCabecalho.setHash_retorno(rs.getString("hash_retorno"));
            sngpcCabecalho.setRetorno(rs.getString("retorno"));
            sngpcCabecalho.setRetorno_inconsistencia(rs.getString("retorno_inconsistencia"));
            sngpcCabecalho.setFinalizado(rs.getString("finalizado"));
            sngpcCabecalho.setDatahora_exclusao(rs.getString("datahora_exclusao"));
            sngpcCabecalho.setCodigo_inventario(rs.getInt("codigo_inventario"));

            lista.add(sngpcCabecalho);
        }
        rs.close();
        stmt.close();

        // Rows come back newest id first because of the order by id desc.
        return lista;
    }

    /**
     * Método responsavel por retonra um array com todas as vendas de acordo com
     * um determinado id de cabeçalho
     *
     * @param id_cabecario id do cabeçalho
     * @return retona um array com o as vendas
     * @throws Exception
     */
    public ArrayList<SngpcMedicamentoVendaCossumidor> getVendas(int id_cabecario) throws Exception {
        // Stays empty when the header has no sales.
        ArrayList<SngpcMedicamentoVendaCossumidor> vendas = new ArrayList<>();

        // Each sale is loaded together with its prescriber, buyer, patient and medicines. That
        // costs several extra queries for every sale row.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcmedicamentovendacossumidor where id_cabecalho = '" + id_cabecario + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcMedicamentoVendaCossumidor v = new SngpcMedicamentoVendaCossumidor();
            v.setId(rs.getInt("id"));
            v.setId_cabecalho(rs.getInt("id_cabecalho"));
            v.setTipoReceituarioMedicamento(rs.getString("tipoReceituarioMedicamento"));
            v.setNumeroNotificacaoMedicamento(rs.getString("numeroNotificacaoMedicamento"));
            v.setDataPrescricaoMedicamento(rs.getString("dataPrescricaoMedicamento"));
            v.setId_prescritor(rs.getInt("id_prescritor"));
            v.setUsoMedicamento(rs.getString("usoMedicamento"));
            v.setId_comprador(rs.getInt("id_comprador"));
            v.setId_paciente(rs.getInt("id_paciente"));
            v.setDataVendaMedicamento(rs.getString("dataVendaMedicamento"));

            // Fresh DAO instances are created for every sale row.
            v.setSngpcPrescritorMedicamento(new PrescritorDao().getPrescritor(v.getId_prescritor()));
            v.setSngpcCompradorMedicamento(new CompradorDao().getComprador(v.getId_comprador()));
            v.setSngpcPacienteMedicamento(new PacienteDao().getPaciente(v.getId_paciente()));

            // The medicines are loaded by the sale's own id, read from the row just above.
            v.setListaSngpcMedicamentoVenda(getVendasMedicamentos(v.getId()));

            vendas.add(v);
        }
        rs.close();
        stmt.close();
        return vendas;
    }

    /**
     * Loads the medicine lines of one sale and attaches the product read through produtoDao.
     */
    public ArrayList<SngpcMedicamentoVenda> getVendasMedicamentos(int id_venda) throws Exception {
        ArrayList<SngpcMedicamentoVenda> lista = new ArrayList<>();
        // Unlike getEntradaMedicamentos, there is no join with produto here. Lines are kept
        // whatever the product table holds, and they come back in no defined order.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcmedicamentovenda where id_MedicamentoVendaCossumidor = '" + id_venda + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcMedicamentoVenda vd = new SngpcMedicamentoVenda();

            vd.setId(rs.getInt("id"));
            vd.setId_MedicamentoVendaCossumidor(rs.getInt("id_MedicamentoVendaCossumidor"));
            vd.setId_produto(rs.getInt("id_produto"));
            vd.setUsoProlongado(rs.getString("usoProlongado"));
            vd.setRegistroMSMedicamento(rs.getString("registroMSMedicamento"));
            vd.setNumeroLoteMedicamento(rs.getString("numeroLoteMedicamento"));
            vd.setQuantidadeMedicamento(rs.getDouble("quantidadeMedicamento"));
            vd.setUnidadeMedidaMedicamento(rs.getString("unidadeMedidaMedicamento"));

            // One product lookup per medicine line, through the shared produtoDao.
            vd.setProduto(produtoDao.getProdutoC(vd.getId_produto()));

            lista.add(vd);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Returns the distinct lots of one product and RMS that exist in entries or in inventory of
     * active headers of the company. Only id_produto, RMS and lot are filled in on the returned
     * objects.
     */
    public ArrayList<SngpcMedicamentoVenda> getVendasMedicamentosLotes(int id_empresa, int id_produto, String rms, String podeValidaEstoqueSngpc) throws Exception {
        ArrayList<SngpcMedicamentoVenda> lista = new ArrayList<>();
        // Each branch groups by lot only, which gives one row per lot, because the where clause
        // already fixes product and RMS.
        String sql = "(select id_produto,registroMSMedicamento,numeroLoteMedicamento from  "
                + "sngpcmedicamentoentrada d inner join sngpcentradamedicamento e inner join sngpccabecalho c on"
                + "    e.id  = d.id_entradamedicamento and "
                + "  c.id = e.id_cabecalho where c.id_empresa = '" + id_empresa + "' and   d.id_produto = '" + id_produto + "' and "
                + "  d.registroMSMedicamento = ? and   c.tipo = 'OK' and   c.finalizado = 'NAO' ";
        // Only the exact string "SIM" turns on strict mode, which counts only headers that were
        // transmitted, validated and accepted. Any other value also counts headers still in
        // DIGITACAO. A null flag throws a NullPointerException here.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            sql += "and c.validado = 'SIM' and c.aceito = 'SIM' and c.status = 'TRANSMITIDO' ";
        } else {
            sql += "and c.status in ('DIGITACAO','TRANSMITIDO') ";
        }
        // UNION removes lots that appear in both entries and inventory, so each lot comes back
        // once.
        sql += "group by d.numeroLoteMedicamento ) union "
                + "(select id_produto,registroMSMedicamento,numeroLotemedicamento from "
                + " sngpcinventariomedicamento i inner join sngpcmedicamentoinventario id inner join "
                + "sngpccabecalho c on    id.id_inventariomedicamento = i.id and   c.id = i.id_cabecalho "
                + "where c.id_empresa = '" + id_empresa + "' and   id.id_produto = '" + id_produto + "' "
                + "and   id.registroMSMedicamento = ? and   c.tipo = 'OK' and c.finalizado = 'NAO' ";
        // The inventory branch must use the same status filter as the entry branch so that both
        // sides of the union agree.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            sql += "and  c.validado = 'SIM' and  c.aceito = 'SIM' and  c.status = 'TRANSMITIDO' ";
        } else {
            sql += "and c.status in ('DIGITACAO','TRANSMITIDO') ";
        }
        // The inventory branch is grouped by lot for the same reason as the entry branch.
        sql += "group by id.numeroLoteMedicamento);";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // Both placeholders are the RMS: the first belongs to the entry select, the second to the
        // inventory select.
        stmt.setString(1, rms);
        stmt.setString(2, rms);
        ResultSet rs = stmt.executeQuery();
        // One object per distinct lot. The list is empty when neither entries nor inventory hold
        // this product and RMS.
        while (rs.next()) {
            SngpcMedicamentoVenda vd = new SngpcMedicamentoVenda();

            // The select returns only these three columns, so every other field of the object
            // keeps its default.
            vd.setId_produto(rs.getInt("id_produto"));
            vd.setRegistroMSMedicamento(rs.getString("registroMSMedicamento"));
            vd.setNumeroLoteMedicamento(rs.getString("numeroLoteMedicamento"));

            lista.add(vd);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Método responsavle por retornar um array de entradas de medicamento de
     * acordo com o id do cAbecalho
     *
     * @param id_cabecario id do cabeçalho que vai se ultiizado para ae filtrar
     * as entradas
     * @return array das entradas
     * @throws Exception
     */
    public ArrayList<SngpcEntradaMedicamento> getEntradas(int id_cabecario) throws Exception {
        ArrayList<SngpcEntradaMedicamento> lista = new ArrayList<>();
        // Each entry row is loaded together with its medicine list, which means one extra query
        // per entry.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcentradamedicamento where id_cabecalho = '" + id_cabecario + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcEntradaMedicamento sngpcEntradaMedicamento = new SngpcEntradaMedicamento();
            sngpcEntradaMedicamento.setId(rs.getInt("id"));
            sngpcEntradaMedicamento.setId_cabecalho(rs.getInt("id_cabecalho"));
            sngpcEntradaMedicamento.setId_entrada(rs.getInt("id_entrada"));
            sngpcEntradaMedicamento.setNumeroNotaFiscal(rs.getString("numeroNotaFiscal"));
            sngpcEntradaMedicamento.setTipoOperacaoNotaFiscal(rs.getString("tipoOperacaoNotaFiscal"));
            sngpcEntradaMedicamento.setDataNotaFiscal(rs.getString("dataNotaFiscal"));
            sngpcEntradaMedicamento.setCnpjOrigem(rs.getString("cnpjOrigem"));
            sngpcEntradaMedicamento.setCnpjDestino(rs.getString("cnpjDestino"));
            sngpcEntradaMedicamento.setDataRecebimentoMedicamento(rs.getString("dataRecebimentoMedicamento"));

            // The medicine list is loaded by the entry id taken from the row just read.
            sngpcEntradaMedicamento.setListaMedicamentoEntrada(getEntradaMedicamentos(sngpcEntradaMedicamento.getId()));

            lista.add(sngpcEntradaMedicamento);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Método responsavel por retornar os medicamentos que estãoem uma entrada de
     * nota fiscal
     *
     * @param id_entradaMedicamento id da entrada da nota
     * @return array de entradas de medicamento
     * @throws Exception
     */
    public ArrayList<SngpcMedicamentoEntrada> getEntradaMedicamentos(int id_entradaMedicamento) throws Exception {
        ArrayList<SngpcMedicamentoEntrada> lista = new ArrayList<>();
        // The inner join with produto drops any medicine whose product row no longer exists.
        // Results are sorted by product name.
        PreparedStatement stmt = getConnection().prepareStatement("select e.* from sngpcmedicamentoentrada e inner join produto p on e.id_produto = p.id where id_entradaMedicamento = '" + id_entradaMedicamento + "' order by p.nome;");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcMedicamentoEntrada sngpcMedicamentoEntrada = new SngpcMedicamentoEntrada();

            // The columns are read with the "e." prefix because the select is e.* over a join.
            sngpcMedicamentoEntrada.setId(rs.getInt("e.id"));
            sngpcMedicamentoEntrada.setId_produto(rs.getInt("e.id_produto"));
            sngpcMedicamentoEntrada.setId_entradaMedicamento(rs.getInt("e.id_entradaMedicamento"));
            sngpcMedicamentoEntrada.setClasseTerapeutica(rs.getString("e.classeTerapeutica"));
            sngpcMedicamentoEntrada.setRegistroMSMedicamento(rs.getString("e.registroMSMedicamento"));
            sngpcMedicamentoEntrada.setNumeroLoteMedicamento(rs.getString("e.numeroLoteMedicamento"));
            sngpcMedicamentoEntrada.setQuantidadeMedicamento(rs.getDouble("e.quantidadeMedicamento"));
            sngpcMedicamentoEntrada.setUnidadeMedidaMedicamento(rs.getString("e.unidadeMedidaMedicamento"));
            // Product data is attached through the shared produtoDao, one lookup per line.
            sngpcMedicamentoEntrada.setProduto(produtoDao.getProdutoC(sngpcMedicamentoEntrada.getId_produto()));

            lista.add(sngpcMedicamentoEntrada);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Método responsavel por retornar um imventário de acordo com o id do
     * cabeçalho
     *
     * @param id_cabecario id do cabeçalho
     * @return objeto de imventario
     * @throws Exception
     */
    public SngpcInventarioMedicamento getInventario(int id_cabecario) throws Exception {
        // An inventory header is expected to have a single inventory row, so only the first row is
        // read.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcinventariomedicamento where id_cabecalho = '" + id_cabecario + "';");
        ResultSet rs = stmt.executeQuery();
        // When no row is found, an empty object is returned instead of null, with its id left at
        // the default.
        SngpcInventarioMedicamento sngpcInventarioMedicamento = new SngpcInventarioMedicamento();

        if (rs.next()) {
            sngpcInventarioMedicamento.setId(rs.getInt("id"));
            sngpcInventarioMedicamento.setId_cabecalho(rs.getInt("id_cabecalho"));
            sngpcInventarioMedicamento.setData(rs.getString("data"));
            sngpcInventarioMedicamento.setData_hora(rs.getString("data_hora"));
            sngpcInventarioMedicamento.setFinalizado(rs.getString("finalizado"));
            sngpcInventarioMedicamento.setCodigo_finalizacao(rs.getInt("codigo_finalizacao"));
            sngpcInventarioMedicamento.setDatahora_finalizado(rs.getString("datahora_finalizado"));

            // The medicine list is set only when an inventory row was found.
            sngpcInventarioMedicamento.setListaMedicamentoInventario(getInventarioMedicamentos(rs.getInt("id")));
        }
        rs.close();
        stmt.close();
        return sngpcInventarioMedicamento;
    }

    /**
     * Método responsavel por retornar um array com os medicamentos de um iventário
     *
     * @param id_inventarioMedicamento id do inventário que se deseja buscar as
     * informações
     * @return array de inventariomedicamento
     * @throws Exception
     */
    public ArrayList<SngpcMedicamentoInventario> getInventarioMedicamentos(int id_inventarioMedicamento) throws Exception {
        ArrayList<SngpcMedicamentoInventario> lista = new ArrayList<>();
        PreparedStatement stmt;

        // The join with produto filters out and sorts the rows the same way as
        // getEntradaMedicamentos.
        stmt = getConnection().prepareStatement("select e.* from sngpcmedicamentoinventario e inner join produto p on e.id_produto = p.id where id_inventarioMedicamento = '" + id_inventarioMedicamento + "' order by p.nome;");

        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcMedicamentoInventario sngpcMedicamentoInventario = new SngpcMedicamentoInventario();
            sngpcMedicamentoInventario.setId(rs.getInt("e.id"));
            sngpcMedicamentoInventario.setId_inventarioMedicamento(rs.getInt("e.id_inventarioMedicamento"));
            sngpcMedicamentoInventario.setId_produto(rs.getInt("e.id_produto"));
            sngpcMedicamentoInventario.setClasseTerapeutica(rs.getString("e.classeTerapeutica"));
            sngpcMedicamentoInventario.setRegistroMSMedicamento(rs.getString("e.registroMSMedicamento"));
            sngpcMedicamentoInventario.setNumeroLoteMedicamento(rs.getString("e.numeroLoteMedicamento"));
            sngpcMedicamentoInventario.setQuantidadeMedicamento(rs.getDouble("e.quantidadeMedicamento"));
            sngpcMedicamentoInventario.setUnidadeMedidaMedicamento(rs.getString("e.unidadeMedidaMedicamento"));

            // One product lookup per inventory line.
            sngpcMedicamentoInventario.setProduto(produtoDao.getProdutoC(rs.getInt("e.id_produto")));

            lista.add(sngpcMedicamentoInventario);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Método responsavel por retornar as possiveis perdas de um movvento de
     * acrodo com o id do cabeçalho
     *
     * @param id_cabecalho id do cabeçalho que vai inda um array ds possiveis
     * perdas
     * @return array de perdas de um arquivo de movimento
     * @throws Exception
     */
    public ArrayList<SngpcSaidaMedicamentoPerda> getPerdas(int id_cabecalho) throws Exception {
        ArrayList<SngpcSaidaMedicamentoPerda> lista = new ArrayList<>();
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcsaidamedicamentoperda where id_cabecalho = '" + id_cabecalho + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcSaidaMedicamentoPerda sngpcSaidaMedicamentoPerda = new SngpcSaidaMedicamentoPerda();
            sngpcSaidaMedicamentoPerda.setId(rs.getInt("id"));
            sngpcSaidaMedicamentoPerda.setId_cabecalho(rs.getInt("id_cabecalho"));
            sngpcSaidaMedicamentoPerda.setId_produto(rs.getInt("id_produto"));
            sngpcSaidaMedicamentoPerda.setMotivoPerdaMedicamento(rs.getString("motivoPerdaMedicamento"));
            sngpcSaidaMedicamentoPerda.setRegistroMSMedicamento(rs.getString("registroMSMedicamento"));
            sngpcSaidaMedicamentoPerda.setNumeroLoteMedicamento(rs.getString("numeroLoteMedicamento"));
            sngpcSaidaMedicamentoPerda.setQuantidadeMedicamento(rs.getDouble("quantidadeMedicamento"));
            sngpcSaidaMedicamentoPerda.setUnidadeMedidaMedicamento(rs.getString("unidadeMedidaMedicamento"));
            sngpcSaidaMedicamentoPerda.setDataPerdaMedicamento(rs.getString("dataPerdaMedicamento"));

            // Losses have no child rows, so only the product is attached.
            sngpcSaidaMedicamentoPerda.setProduto(produtoDao.getProdutoC(sngpcSaidaMedicamentoPerda.getId_produto()));

            lista.add(sngpcSaidaMedicamentoPerda);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Método responsavel por retormar um array com as possiveis tranferencias de
     * acwcdo com o id do cabeçalho
     *
     * @param id_cabecalho id do cabecero para qual vão ser buscadas as informações
     * @return um array com as possiveis transferencias
     * @throws Exception
     */
    public ArrayList<SngpcTransferenciaMedicamento> getTransferencia(int id_cabecalho) throws Exception {
        ArrayList<SngpcTransferenciaMedicamento> lista = new ArrayList<>();
        // Loads each transfer together with its medicine lines.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpctransferenciamedicamento where id_cabecalho = " + id_cabecalho + ";");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcTransferenciaMedicamento sngpcTransferenciaMedicamento = new SngpcTransferenciaMedicamento();
            sngpcTransferenciaMedicamento.setId(rs.getInt("id"));
            sngpcTransferenciaMedicamento.setId_cabecalho(rs.getInt("id_cabecalho"));
            sngpcTransferenciaMedicamento.setNumeroNotaFiscal(rs.getString("numeroNotaFiscal"));
            sngpcTransferenciaMedicamento.setTipoOperacaoNotaFiscal(rs.getString("tipoOperacaoNotaFiscal"));
            sngpcTransferenciaMedicamento.setDataNotaFiscal(rs.getString("dataNotaFiscal"));
            sngpcTransferenciaMedicamento.setCnpjOrigem(rs.getString("cnpjOrigem"));
            sngpcTransferenciaMedicamento.setCnpjDestino(rs.getString("cnpjDestino"));
            sngpcTransferenciaMedicamento.setDataTransferenciaMedicamento(rs.getString("dataTransferenciaMedicamento"));

            // The id is read from the result set again rather than from the object. Both hold the
            // same value.
            sngpcTransferenciaMedicamento.setListaMedicamentoTransferencia(getMedicamentoTransferencia(rs.getInt("id")));

            lista.add(sngpcTransferenciaMedicamento);

        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Unlike getEntradaMedicamentos and getInventarioMedicamentos, there is no join with produto
     * here. No line is dropped for a missing product, and the order is not defined.
     */
    public ArrayList<SngpcMedicamentoTransferencia> getMedicamentoTransferencia(int id_lorlanexTransferencia) throws Exception {
        ArrayList<SngpcMedicamentoTransferencia> lista = new ArrayList<>();
        // Loads the medicine lines of one transfer, each with its product attached.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcmedicamentotransferencia where id_lorlanexTransferencia = '" + id_lorlanexTransferencia + "';");
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            SngpcMedicamentoTransferencia sngpcMedicamentoTransferencia = new SngpcMedicamentoTransferencia();

            sngpcMedicamentoTransferencia.setId(rs.getInt("id"));
            sngpcMedicamentoTransferencia.setId_lorlanexTransferencia(rs.getInt("id_lorlanexTransferencia"));
            sngpcMedicamentoTransferencia.setId_produto(rs.getInt("id_produto"));
            sngpcMedicamentoTransferencia.setRegistroMSMedicamento(rs.getString("registroMSMedicamento"));
            sngpcMedicamentoTransferencia.setNumeroLoteMedicamento(rs.getString("numeroLoteMedicamento"));
            sngpcMedicamentoTransferencia.setQuantidadeMedicamento(rs.getDouble("quantidadeMedicamento"));
            sngpcMedicamentoTransferencia.setUnidadeMedidaMedicamento(rs.getString("unidadeMedidaMedicamento"));
            sngpcMedicamentoTransferencia.setProduto(produtoDao.getProdutoC(rs.getInt("id_produto")));

            lista.add(sngpcMedicamentoTransferencia);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Método responsavel por retornar um cabeçalho de acordo com o seu id
     * passado por parametro
     *
     * @param id_cabecalho id referente ao cabeçalho passado paraquisição
     * @return devolve o cabeçalho com todas as suas informações
     * @throws Exception
     */
    public SngpcCabecalho getCabecalho(int id_cabecalho) throws Exception {
        // If the id is not found, this new empty object is what gets returned.
        SngpcCabecalho sngpcCabecalho = new SngpcCabecalho();

        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpccabecalho where id = '" + id_cabecalho + "';");
        ResultSet rs = stmt.executeQuery();

        // Only a subset of columns is loaded here: id_empresa, validado, aceito, data_validacao,
        // hash_retorno, finalizado and codigo_inventario stay at their defaults. Passing the
        // result straight to alterarCabecalho would write those defaults back to the row.
        while (rs.next()) {
            // A new object is built for each row, so if several rows matched, the last one read
            // would be returned.
            sngpcCabecalho = new SngpcCabecalho();
            sngpcCabecalho.setId(rs.getInt("id"));
            sngpcCabecalho.setTipo_arq(rs.getString("tipo_arq"));
            sngpcCabecalho.setCnpjEmissor(rs.getString("cnpjEmissor"));
            sngpcCabecalho.setCpfTransmissor(rs.getString("cpfTransmissor"));
            sngpcCabecalho.setDataInicio(rs.getString("dataInicio"));
            sngpcCabecalho.setDataFim(rs.getString("dataFim"));
            sngpcCabecalho.setXml(rs.getString("xml"));
            sngpcCabecalho.setHash(rs.getString("hash"));
            sngpcCabecalho.setStatus(rs.getString("status"));
            sngpcCabecalho.setTipo(rs.getString("tipo"));
            // id_transmissor has to be read before the user lookup below, which depends on it.
            sngpcCabecalho.setId_transmissor(rs.getInt("id_transmissor"));
            sngpcCabecalho.setDatahora_transmissao(rs.getString("datahora_transmissao"));
            sngpcCabecalho.setId_usuarioExcluiu(rs.getInt("id_usuarioExcluiu"));
            sngpcCabecalho.setDatahora_exclusao(rs.getString("datahora_exclusao"));
            sngpcCabecalho.setRetorno(rs.getString("retorno"));

            // The transmitter user is attached by id. Every child list and the inventory are
            // loaded too, so one call runs many queries.
            sngpcCabecalho.setTransmissor(new UsuarioDao().getUsuario(sngpcCabecalho.getId_transmissor()));

            // Each list is loaded through a reader that returns an empty list, not null. A found
            // header can therefore be iterated by the save methods without a null failure.
            sngpcCabecalho.setListaSngpcEntrada(getEntradas(sngpcCabecalho.getId()));
            sngpcCabecalho.setListaSngpcVenda(getVendas(sngpcCabecalho.getId()));
            sngpcCabecalho.setListaSngpcPerda(getPerdas(sngpcCabecalho.getId()));
            sngpcCabecalho.setListaSngpcTransferencia(getTransferencia(sngpcCabecalho.getId()));

            // The inventory is loaded for every header, movement files included. With no inventory
            // row it is an empty object rather than null.
            sngpcCabecalho.setSngpcInventario(getInventario(sngpcCabecalho.getId()));

        }
        rs.close();
        stmt.close();
        return sngpcCabecalho;
    }

    /**
     * Método responsavel por retonar o inventário atual da empresa
     *
     * @param id_empresa id da empresa
     * @return objeto com as informações do imventário
     * @throws Exception
     */
    public SngpcInventarioMedicamento getInventarioAtal(int id_empresa) throws Exception {
        // Finds the open inventory of the company, counting only one that was transmitted,
        // validated and accepted. If several match, only the first is returned, and the medicine
        // list is not loaded.
        PreparedStatement stmt = getConnection().prepareStatement("select * from sngpcinventariomedicamento i "
                + "inner join sngpccabecalho c on i.id_cabecalho = c.id "
                + "where c.id_empresa = '" + id_empresa + "' and i.finalizado = 'NAO' "
                + "and c.status = 'TRANSMITIDO' and c.validado = 'SIM' and c.aceito = 'SIM' "
                + "and  c.tipo = 'OK' and c.tipo_arq = 'INVENTARIO';");
        ResultSet rs = stmt.executeQuery();
        // When no inventory matches, an empty object is returned with its id left at the default.
        SngpcInventarioMedicamento sngpcInventarioMedicamento = new SngpcInventarioMedicamento();
        if (rs.next()) {
            // select * over the join returns columns from both tables, and for a repeated name
            // JDBC returns the first matching column. So "id" and "finalizado" here come from the
            // inventory table i, which is listed first.
            sngpcInventarioMedicamento.setId(rs.getInt("id"));
            sngpcInventarioMedicamento.setId_cabecalho(rs.getInt("id_cabecalho"));
            sngpcInventarioMedicamento.setData(rs.getString("data"));
            sngpcInventarioMedicamento.setData_hora(rs.getString("data_hora"));
            sngpcInventarioMedicamento.setFinalizado(rs.getString("finalizado"));
            sngpcInventarioMedicamento.setCodigo_finalizacao(rs.getInt("codigo_finalizacao"));
            sngpcInventarioMedicamento.setDatahora_finalizado(rs.getString("datahora_finalizado"));
        }
        rs.close();
        stmt.close();
        return sngpcInventarioMedicamento;
    }

    /**
     * Método responsavel por atualizar informações referente a trasmissão do
     * arquivo
     *
     * @param sngpcCabecalho objeto como arquivo de trasmissão para ser atualizado
     * @throws Exception
     */
    public void concluirTransmissao(SngpcCabecalho sngpcCabecalho) throws Exception {
        // Writes the transmission fields only. aceito, finalizado, codigo_inventario, id_empresa
        // and retorno_inconsistencia are left as they are in the row.
        String sql = " update sngpccabecalho set tipo_arq = ?,cnpjEmissor = ?,"
                + "cpfTransmissor = ?,dataInicio = ?,dataFim = ?,xml = ?,"
                + "hash = ?,hash_retorno = ?,status = ?,validado = ?,data_validacao = ?,tipo = ?,"
                + "id_transmissor = ?,datahora_transmissao = ?,id_usuarioExcluiu = ?,datahora_exclusao = ?,"
                + "retorno = ? where id = ? ;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, sngpcCabecalho.getTipo_arq());
        stmt.setString(2, sngpcCabecalho.getCnpjEmissor());
        stmt.setString(3, sngpcCabecalho.getCpfTransmissor());
        stmt.setString(4, sngpcCabecalho.getDataInicio());
        stmt.setString(5, sngpcCabecalho.getDataFim());
        stmt.setString(6, sngpcCabecalho.getXml());
        stmt.setString(7, sngpcCabecalho.getHash());
        stmt.setString(8, sngpcCabecalho.getHash_retorno());
        stmt.setString(9, sngpcCabecalho.getStatus());
        stmt.setString(10, sngpcCabecalho.getValidado());
        stmt.setString(11, sngpcCabecalho.getData_validacao());
        stmt.setString(12, sngpcCabecalho.getTipo());
        stmt.setInt(13, sngpcCabecalho.getId_transmissor());
        stmt.setString(14, sngpcCabecalho.getDatahora_transmissao());
        stmt.setInt(15, sngpcCabecalho.getId_usuarioExcluiu());
        stmt.setString(16, sngpcCabecalho.getDatahora_exclusao());
        stmt.setString(17, sngpcCabecalho.getRetorno());
        // The id goes last because the where clause follows the 17 set columns.
        stmt.setInt(18, sngpcCabecalho.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Métos responsavel por atualizar os dados SNGPC dos produtos a partir das
     * listas de entrada, vendas, perdas e invetário passadas por parametro
     *
     * @param entrada lista de entrada para atualzar os seus registros<br>
     * @param vendas lista de vendas para atualizar os seus registros <br>
     * @param perdas lista de perdas para atualizar os seus registros<br>
     * @param invetario lista de invetário para atualiza os seus registros <br>
     * @throws Exception
     */
    public void atualizaRMS(ArrayList<SngpcEntradaMedicamento> entrada, ArrayList<SngpcMedicamentoVendaCossumidor> vendas,
            ArrayList<SngpcSaidaMedicamentoPerda> perdas, ArrayList<SngpcMedicamentoInventario> invetario) throws Exception {
        // A single variable is reused for every update. The same product can be updated several
        // times, and the last write wins, in this order: entries, sales, losses, inventory.
        PreparedStatement stmt = null;

        // All four lists must be non-null. An empty list just skips its kind of update.
        for (SngpcEntradaMedicamento s : entrada) {
            ArrayList<SngpcMedicamentoEntrada> listaMedicamentoEntrada = s.getListaMedicamentoEntrada();
            // Each entry's medicine list must be non-null too.
            for (SngpcMedicamentoEntrada m : listaMedicamentoEntrada) {

                // Entries set the RMS, therapeutic class and unit of measure on the product.
                stmt = getConnection().prepareStatement("update produto set rms_med = ?, "
                        + "med_classeterapeutica= ?, "
                        + "med_unidademedida= ? "
                        + "where id ='" + m.getId_produto() + "' ;");
                stmt.setString(1, m.getRegistroMSMedicamento());
                stmt.setString(2, m.getClasseTerapeutica());
                stmt.setString(3, m.getUnidadeMedidaMedicamento());
                stmt.execute();
                stmt.close();

            }
        }

        // Each sale's medicine list must be non-null as well.
        for (SngpcMedicamentoVendaCossumidor d : vendas) {
            ArrayList<SngpcMedicamentoVenda> listaSngpcMedicamentoVenda = d.getListaSngpcMedicamentoVenda();
            for (SngpcMedicamentoVenda m : listaSngpcMedicamentoVenda) {
                // Sales set the RMS, prolonged-use flag and unit of measure on the product.
                stmt = getConnection().prepareStatement("update produto set rms_med = ?, "
                        + "med_usoprolongado = ?, "
                        + "med_unidademedida = ? "
                        + "where id ='" + m.getId_produto() + "' ;");
                stmt.setString(1, m.getRegistroMSMedicamento());
                stmt.setString(2, m.getUsoProlongado());
                stmt.setString(3, m.getUnidadeMedidaMedicamento());
                stmt.execute();
            }
        }

        for (SngpcSaidaMedicamentoPerda p : perdas) {
            // Losses set only the RMS and unit of measure.
            stmt = getConnection().prepareStatement("update produto set rms_med = ?, "
                    + "med_unidademedida = ? "
                    + "where id ='" + p.getId_produto() + "' ;");
            stmt.setString(1, p.getRegistroMSMedicamento());
            stmt.setString(2, p.getUnidadeMedidaMedicamento());
            stmt.execute();
        }

        for (SngpcMedicamentoInventario p : invetario) {
            // Inventory rows set the RMS, unit of measure and therapeutic class.
            stmt = getConnection().prepareStatement("update produto set rms_med = ?, "
                    + "med_unidademedida = ?, "
                    + "med_classeterapeutica = ? "
                    + "where id ='" + p.getId_produto() + "' ;");
            stmt.setString(1, p.getRegistroMSMedicamento());
            stmt.setString(2, p.getUnidadeMedidaMedicamento());
            stmt.setString(3, p.getClasseTerapeutica());
            stmt.execute();
        }
        // stmt is still null when all four lists are empty and no statement was prepared.
        if (stmt != null) {
            stmt.close();
        }
    }

    /**
     * Método responsavel por excluir um cabeçalho da aplicação <br>
     * <font color='red'><b>obs: </b>quando excluido só uma simulação não o registro
     * é deletado do sistema </font> <br>
     *
     * @param cabecalho objeto com o deus parametros
     * @throws Exception
     */
    public void excluir(SngpcCabecalho cabecalho) throws Exception {
        // Deleting a header is a soft delete. The row stays, tipo becomes 'EX', and the user and
        // the database time are recorded. Every query in this class filters on tipo = 'OK', so an
        // excluded header disappears from lists and balances.
        String sql = "update sngpccabecalho set tipo = 'EX', "
                + "id_usuarioExcluiu = '" + cabecalho.getId_usuarioExcluiu() + "', "
                + "datahora_exclusao = now() where id = '" + cabecalho.getId() + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.execute();
        stmt.close();
    }

    /**
     * Closes an inventory. The first update sets finalizado to 'SIM' on every header that has this
     * header's codigo_inventario. The second marks only the inventory row of this header. When the
     * code was never set it is 0, so every header that also holds 0 is closed with it.
     */
    public void finalizaInventario(SngpcCabecalho cabecalho, String codigo_finalizacao) throws Exception {

        // Every header sharing this header's codigo_inventario is closed, not only this one.
        // Closed headers drop out of every balance query, because those queries require finalizado
        // = 'NAO'.
        PreparedStatement stmt = getConnection().prepareStatement(""
                + "update sngpccabecalho set "
                + "finalizado = 'SIM' "
                + "where codigo_inventario = '" + cabecalho.getCodigo_inventario() + "';");
        // The header update runs first. If the inventory update then throws, the headers stay
        // closed.
        stmt.execute();
        stmt.close();

        // The inventory row is then closed by header id, with the database time and the given
        // code.
        stmt = getConnection().prepareStatement("update sngpcinventariomedicamento set "
                + "datahora_finalizado = now(), "
                + "codigo_finalizacao = ?, finalizado = 'SIM' "
                + "where id_cabecalho = '" + cabecalho.getId() + "';");
        // The finalisation code is bound here as a string.
        stmt.setString(1, codigo_finalizacao);
        stmt.execute();
        stmt.close();

    }

    /**
     * Método responsavel por atualiza somente a mensagem de retorno da aplicação
     *
     * @param ret texto referente ao retorno
     * @param id int referente ao id do preenchimento a ser atualizado
     * @throws Exception
     */
    public void atualizaRetorno(String ret, int id) throws Exception {
        // Changes only the retorno text of the header.
        String sql = "update sngpccabecalho set retorno = ? where id = '" + id + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, ret);
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por atulizar o campo validado do cabeçalho
     *
     * @param id id do arquivo a ser atualizado
     * @param validado infamação contendo "SIM" OU "NAO"
     * @param data_validado informçãoreferente a data que foi validado
     * @throws Exception
     */
    public void atualizaValidado(int id, String validado, String data_validado) throws Exception {
        // Changes only the validation flag and its date. Strict-mode balances count a header only
        // when validado is "SIM".
        String sql = "update sngpccabecalho set validado = ?, data_validacao = ? where id = '" + id + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, validado);
        stmt.setString(2, data_validado);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Método responsavel por atulizar o campo aceito do cabeçalho
     *
     * @param id identificador do arquivo de movimento
     * @param aceito informação referente a aceito contendo "SIM" ou "NAO"
     * @throws Exception
     */
    public void atualizaAceito(int id, String aceito) throws Exception {
        // Strict-mode balances also require aceito to be "SIM".
        String sql = "update sngpccabecalho set aceito = ? where id = '" + id + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, aceito);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Método responsavel por atualizar a mensagem de inconsistencia do arquivo
     * de movimento
     *
     * @param id
     * @param inconsistencia
     * @throws Exception
     */
    public void atualizaValidadoInconsistencia(int id, String inconsistencia) throws Exception {
        // Changes only the inconsistency message of the header.
        String sql = "update sngpccabecalho set retorno_inconsistencia = ? "
                + " where id = '" + id + "';";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, inconsistencia);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Método responsavel por fazer correçoes manuais de acordo com o id do
     * preenchimento a ser atuzalizado<br>
     *
     * @param id = identificador do preenchimento no caso o campo da tabela
     * sngpcCAbecalho
     * @param validado informação referente a validação da venda <br>
     * @param dataValidacao informação referente a data de validação da venda <br>
     * @param dataTransmissao informação de referente a data que foi transmitido
     * a aplicção <br>
     * @param cpf cpf refere o responsavel pela trnsmissão
     * @param hash hash referente ao retorno da aplicação que devem ser digitado
     * com cuidado
     * @param status informação refente ao status do preenchimneto do xml
     * referente ás vendas
     * @throws Exception
     */
    public void atualizaValidadoManual(int id, String validado, String dataValidacao, String dataTransmissao, String cpf, String hash, String status) throws Exception {
        // The manually typed hash is written to both hash and hash_retorno.
        String sql = "update sngpccabecalho set cpfTransmissor = ? , status = ? , hash = ? , "
                + "hash_retorno = ? , validado = ? , data_validacao = ? , "
                + "datahora_transmissao = ? where id = '" + id + "'; ";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        // The binding order follows the set list: cpf, status, hash twice, validado,
        // data_validacao, then datahora_transmissao.
        stmt.setString(1, cpf);
        stmt.setString(2, status);
        stmt.setString(3, hash);
        stmt.setString(4, hash);
        stmt.setString(5, validado);
        stmt.setString(6, dataValidacao);
        stmt.setString(7, dataTransmissao);
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Método responsavel por limpar um movimento dos registro
     *
     * @param id_cabecalho id do cabecalho para onde vai ser deletados <br>
     * @throws Exception
     */
    public void limpaMovimento(int id_cabecalho) throws Exception {

        // The four parent tables are cleared by header id first. The child tables that follow can
        // only be pruned after that.
        PreparedStatement stmt = getConnection().prepareStatement(
                "delete from sngpcentradamedicamento "
                + "where id_cabecalho = '" + id_cabecalho + "';");
        // Each delete takes effect as soon as execute is called. If a later one throws, the rows
        // removed by earlier ones stay removed.
        stmt.execute();

        stmt = getConnection().prepareStatement(""
                + "delete from sngpcmedicamentovendacossumidor "
                + "where id_cabecalho = '" + id_cabecalho + "';");
        stmt.execute();

        stmt = getConnection().prepareStatement(""
                + "delete from sngpctransferenciamedicamento "
                + "where id_cabecalho = '" + id_cabecalho + "';");
        stmt.execute();

        stmt = getConnection().prepareStatement(""
                + "delete from sngpcsaidamedicamentoperda "
                + "where id_cabecalho = '" + id_cabecalho + "';");
        stmt.execute();

        // remove os itens que ficaram sem registro pai
        stmt = getConnection().prepareStatement(""
                + "delete from sngpcmedicamentoentrada "
                + "where id_entradaMedicamento not in (select id from sngpcentradamedicamento);");
        // This prune runs over the whole table, not only the given header. It removes every
        // medicine row whose entry no longer exists.
        stmt.execute();

        // The same whole-table prune, for sale medicine lines.
        stmt = getConnection().prepareStatement(""
                + "delete from sngpcmedicamentovenda "
                + "where id_MedicamentoVendaCossumidor not in (SELECT id FROM sngpcmedicamentovendacossumidor);");
        stmt.execute();

        // The same whole-table prune, for transfer medicine lines.
        stmt = getConnection().prepareStatement(""
                + "delete from sngpcmedicamentotransferencia "
                + "where id_lorlanexTransferencia not in (SELECT id FROM sngpctransferenciamedicamento);");
        stmt.execute();

        stmt.close();

    }

    /**
     * Método responsavel por limpar um inventário dos registro
     *
     * @param id_inventarioMedicamento id do inventário a ser deletado <br>
     * @throws Exception
     */
    public void limpaImventario(int id_inventarioMedicamento) throws Exception {
        // Deletes the inventory row whose id equals the argument, then the medicine rows linked to
        // that id.
        PreparedStatement stmt = getConnection().prepareStatement(
                "delete from sngpcinventariomedicamento "
                + "where id = '" + id_inventarioMedicamento + "';");
        // The medicine rows are deleted by the same id value, not through a subquery, so removing
        // the parent row first still leaves them matched.
        stmt.execute();
        stmt.close();

        stmt = getConnection().prepareStatement(
                "delete from sngpcmedicamentoinventario "
                + "where id_inventarioMedicamento = '" + id_inventarioMedicamento + "';");
        stmt.execute();
        stmt.close();
    }

    /**
     * Método responsavel por validar e analisar todas entradas e inventário do
     * produto passado por parametro <br>
     *
     * @param id_empresa id referente a empresa vigente ao sistema
     * @param rms rms apenas referente ao produto
     * @param lote numero do lote onde o susuario quer analizar
     *
     * @return quantidade total encontrada na entrada
     * @throws Exception
     */
    public double getQtdMedEntrada(int id_empresa, String rms, String lote, String podeValidaEstoqueSngpc) throws Exception {

        // The quantity counted as coming in for a lot is the inventory total plus the entry total.
        // Both use the same header filter as the sale-side queries.
        double qtd = 0;
        // => iventario
        String sqlInv = "SELECT sum(id.quantidadeMedicamento) qtd FROM "
                + "         sngpcinventariomedicamento i inner join "
                + "   sngpcmedicamentoinventario id inner join "
                + "   sngpccabecalho c on           "
                + " c.id = i.id_cabecalho and          "
                + "i.id = id.id_inventarioMedicamento where        "
                + " id.numeroLoteMedicamento = ? and          "
                + " id.registroMSMedicamento = ? and    "
                + "      c.id_empresa = '" + id_empresa + "' and          "
                + " c.tipo = 'OK' and          "
                + " c.finalizado = 'NAO' ";
        // The flag works as in getVendasMedicamentosLotes: "SIM" counts only transmitted,
        // validated and accepted headers, and any other value counts DIGITACAO and TRANSMITIDO.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            // The added filter ends the statement with ';', so no clause can be appended after
            // this branch.
            sqlInv += "and c.validado = 'SIM' and c.aceito = 'SIM' and c.status = 'TRANSMITIDO' ;";
        } else {
            sqlInv += "and c.status in ('DIGITACAO','TRANSMITIDO') ;";
        }
        PreparedStatement stmtInventario = getConnection().prepareStatement(sqlInv);
        // The order here is lot, then RMS. The entry query below binds RMS first, then lot.
        stmtInventario.setString(1, lote);
        stmtInventario.setString(2, rms);
        ResultSet rsi = stmtInventario.executeQuery();
        // An aggregate without group by returns exactly one row, so this loop runs once.
        while (rsi.next()) {
            // SUM over no rows gives SQL NULL, and getDouble reads that as 0, so a lot with no
            // inventory adds nothing.
            qtd += rsi.getDouble("qtd");
        }
        rsi.close();
        stmtInventario.close();

        //movimentações
        String sqlMov = "SELECT sum(ed.quantidadeMedicamento) qtd FROM "
                + "      sngpcmedicamentoentrada ed inner join sngpcentradamedicamento e "
                + "inner join sngpccabecalho c on        e.id = ed.id_entradamedicamento "
                + "and       e.id_cabecalho = c.id where     ed.registroMSMedicamento = ?"
                + " and       ed.numeroLoteMedicamento = ? "
                + "and       c.id_empresa = '" + id_empresa + "' and       c.tipo = 'OK' "
                + "and       c.finalizado = 'NAO' ";
        // The entry query takes the same flag branch as the inventory query above, so both halves
        // count the same headers.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            sqlMov += "and c.validado = 'SIM' and c.aceito = 'SIM' and c.status = 'TRANSMITIDO' ;";

        } else {
            sqlMov += "and c.status in ('DIGITACAO','TRANSMITIDO') ;";
        }

        PreparedStatement stmtEntradadas = getConnection().prepareStatement(sqlMov);
        // The order here is RMS, then lot, which matches the placeholders in sqlMov.
        stmtEntradadas.setString(1, rms);
        stmtEntradadas.setString(2, lote);
        ResultSet rs = stmtEntradadas.executeQuery();
        while (rs.next()) {
            qtd += rs.getDouble("qtd");
        }
        rs.close();
        stmtEntradadas.close();
        // qtd is the sum of both totals. For example, 20 in inventory plus 100 in entries returns
        // 120.
        return qtd;
    }

    /**
     * Método responsavel por validar e analisar possiveis perdas, venda e
     * transferencias do produto passado por parametro <br>
     *
     * @param id_empresa id referente a empresa vigente ao sistema
     * @param rms rms apenas referente ao produto
     * @param lote numero do lote onde o susuario quer analizar
     * @return quantidade total de saidas encontrada no SNGPC
     * @throws Exception
     */
    public double getQtdSaida(int id_empresa, String rms, String lote, String podeValidaEstoqueSngpc) throws Exception {
        // The quantity counted as going out is losses plus sales plus transfers, all under the
        // same header filter.
        double qtd = 0;
        //perdas
        String sqlPerdas = "SELECT     "
                + " sum(p.quantidadeMedicamento) qtd FROM "
                + "      sngpcsaidamedicamentoperda p inner join sngpccabecalho c "
                + "on        p.id_cabecalho = c.id where     p.registroMSMedicamento = ?"
                + " and       p.numeroLoteMedicamento = ? "
                + "and       c.id_empresa = '" + id_empresa + "' and       c.tipo = 'OK' "
                + "and       c.finalizado = 'NAO' ";

        // The same flag rule as on the input side, so outputs are counted over the same headers as
        // inputs.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            sqlPerdas += "and c.validado = 'SIM' and c.aceito = 'SIM' and c.status = 'TRANSMITIDO' ;";
        } else {
            sqlPerdas += "and c.status in ('DIGITACAO','TRANSMITIDO') ;";
        }

        PreparedStatement stmtPerdas = getConnection().prepareStatement(sqlPerdas);
        // RMS, then lot, which matches the placeholders in sqlPerdas.
        stmtPerdas.setString(1, rms);
        stmtPerdas.setString(2, lote);
        ResultSet rsP = stmtPerdas.executeQuery();
        while (rsP.next()) {
            // An empty sum reads as 0, so a lot with no losses adds nothing.
            qtd += rsP.getDouble("qtd");
        }
        rsP.close();
        stmtPerdas.close();

        //vendas
        String sqlVendas = "SELECT sum(vd.quantidadeMedicamento) qtd FROM "
                + "      sngpcmedicamentovenda vd inner join sngpcmedicamentovendacossumidor v "
                + "inner join sngpccabecalho c on        v.id = vd.id_MedicamentoVendaCossumidor "
                + "and       v.id_cabecalho = c.id where     vd.registroMSMedicamento = ?"
                + " and       vd.numeroLoteMedicamento = ? and       c.id_empresa = '"
                + id_empresa + "' and       c.tipo = 'OK' and       c.finalizado = 'NAO' ";
        // The same flag rule applies to sales.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            sqlVendas += "and c.validado = 'SIM' and c.aceito = 'SIM' and c.status = 'TRANSMITIDO' ;";
        } else {
            sqlVendas += "and c.status in ('DIGITACAO','TRANSMITIDO') ;";
        }
        PreparedStatement stmtVendas = getConnection().prepareStatement(sqlVendas);
        // RMS, then lot, for the sales query.
        stmtVendas.setString(1, rms);
        stmtVendas.setString(2, lote);
        ResultSet rsV = stmtVendas.executeQuery();
        while (rsV.next()) {
            // Like the loss total, an empty sum of sales reads as 0 and adds nothing.
            qtd += rsV.getDouble("qtd");
        }
        rsV.close();
        stmtVendas.close();

        //transferencias
        String sqlTransferencia = "SELECT sum(td.quantidadeMedicamento) qtd from "
                + "      sngpctransferenciamedicamento t inner join sngpcmedicamentotransferencia td "
                + "inner join sngpccabecalho c on        t.id = td.id_lorlanexTransferencia and "
                + "       t.id_cabecalho = c.id where     td.registroMSMedicamento = ?"
                + " and       td.numeroLoteMedicamento = ? "
                + "and       c.id_empresa = '" + id_empresa + "' and       c.tipo = 'OK' "
                + "and       c.finalizado = 'NAO' ";
        // The same flag rule applies to transfers.
        if (podeValidaEstoqueSngpc.equals("SIM")) {
            sqlTransferencia += "and c.validado = 'SIM' and c.aceito = 'SIM' and c.status = 'TRANSMITIDO' ;";
        } else {
            sqlTransferencia += "and c.status in ('DIGITACAO','TRANSMITIDO') ;";
        }
        PreparedStatement stmtTransferencias = getConnection().prepareStatement(sqlTransferencia);
        // RMS, then lot, for the transfers query.
        stmtTransferencias.setString(1, rms);
        stmtTransferencias.setString(2, lote);
        ResultSet rsT = stmtTransferencias.executeQuery();
        while (rsT.next()) {
            qtd += rsT.getDouble("qtd");
        }
        rsT.close();
        stmtTransferencias.close();

        // For example, losses 5, sales 30 and transfers 0 return 35.
        return qtd;
    }

    /**
     * Método responsavel por validar o saldo total de um producto de um
     * determinado lote
     *
     * @param id_empresa id da empresa para validaro os dados<br>
     * @param rms rms do produto a ser verificado<br>
     * @param lote lote do produto a ser verificado<br>
     * @return saldo do lote (entradas menos saidas)<br>
     * @throws Exception
     */
    public double getSaldoMed(int id_empresa, String rms, String lote, String podeValidaEstoqueSngpc) throws Exception {
        // Balance of a lot equals what came in minus what went out. For example, inventory 20 plus
        // entries 100 gives 120, and sales 30 plus losses 5 plus transfers 0 gives 35, so the
        // balance is 85. The result can be negative when outputs exceed inputs.
        double qtdMedEntrada = getQtdMedEntrada(id_empresa, rms, lote, podeValidaEstoqueSngpc);
        // Both calls get the same flag, so input and output are taken over the same set of
        // headers. Together they run five queries.
        double qtdSaida = getQtdSaida(id_empresa, rms, lote, podeValidaEstoqueSngpc);
        return qtdMedEntrada - qtdSaida;
    }
}
