/*
 * Reads and writes rows of the receber table through JDBC statements on the connection inherited
 * from GenericDAO, mapping each row to a Receber_2 one column at a time. Insert, update,
 * settlement, cancellation and reversal methods write the table, and the cancel and reversal paths
 * also retag linked rows in recebimento and boletoreceber. Three list methods (getListaReceber by
 * empresa, getListaReceber by filter, and getListaReceberTitulos) share one charge calculation:
 * calcularDias counts days overdue, the open principal gets daily interest plus a one-time fine,
 * and capturarJurosRestante and capturarMultaRestante add what earlier partial payments left
 * uncharged. Only estornarRecebimento groups its statements in a transaction; the other methods
 * run each statement under the connection's current commit mode.
 */
package Receber;

import Cliente.ClienteDao;
import Cliente.Cliente_2;

import Conecxao.GenericDAO;

import Recebimento.Recebimento_2;

import Usuario.Usuario_2;

import Util.Funcoes;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

/**
 * getConnection() comes from GenericDAO; the methods below prepare and close their own statements
 * on that connection.
 */
public class ReceberDao extends GenericDAO {
    /**
     * Used only by getListaReceber(int), which loads each row's client through it; the other list
     * methods fill the client from joined cliente columns instead.
     */
    private ClienteDao clienteDao = new ClienteDao();

    /**
     * Parameters 1 to 33 follow the insert column list one for one, so adding or moving a column
     * means renumbering every later setter. The row id is not bound. Dates such as lancamento,
     * emissao, vencimento and data_rec go in as strings, and calcularDias later parses vencimento
     * and data_rec as yyyy-MM-dd, so they need to be stored in that form.
     */
    public void inserir(Receber_2 receber) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("insert into receber (id_empresa,id_cliente,id_usuario,id_cobrador,id_vendedor,id_operador,id_pagamento,id_planocontas,id_talbevex,id_convenio,tipo,status,documento,n_documento,lancamento,emissao,vencimento,parcela,valor_original,valor_rec,data_rec,juros_rec,multa_rec,retencao_rec,valor_arec,valor_desconto,agencia,conta,conciliado,numero_cheque,numero_boleto,historico,obs) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);");
        stmt.setInt(1, receber.getId_empresa());
        stmt.setInt(2, receber.getId_cliente());
        stmt.setInt(3, receber.getId_usuario());
        stmt.setInt(4, receber.getId_cobrador());
        stmt.setInt(5, receber.getId_vendedor());
        stmt.setInt(6, receber.getId_operador());
        stmt.setInt(7, receber.getId_pagamento());
        stmt.setInt(8, receber.getId_planocontas());
        stmt.setInt(9, receber.getId_talbevex());
        stmt.setInt(10, receber.getId_convenio());
        stmt.setString(11, receber.getTipo());
        stmt.setString(12, receber.getStatus());
        stmt.setString(13, receber.getDocumento());
        stmt.setString(14, receber.getN_documento());
        stmt.setString(15,receber.getLancamento());
        stmt.setString(16,receber.getEmissao());
        stmt.setString(17, receber.getVencimento());
        stmt.setString(18, receber.getParcela());
        stmt.setDouble(19, receber.getValor_original());
        stmt.setDouble(20, receber.getValor_rec());
        stmt.setString(21, receber.getData_rec());
        stmt.setDouble(22, receber.getJuros_rec());
        stmt.setDouble(23, receber.getMulta_rec());
        stmt.setDouble(24, receber.getRetencao_rec());
        stmt.setDouble(25, receber.getValor_arec());
        stmt.setDouble(26, receber.getValor_desconto());
        stmt.setString(27, receber.getAgencia());
        stmt.setString(28, receber.getConta());
        stmt.setString(29, receber.getConciliado());
        stmt.setString(30, receber.getNumero_cheque());
        stmt.setString(31, receber.getNumero_boleto());
        stmt.setString(32, receber.getHistorico());
        stmt.setString(33, receber.getObs());
        // The new row's id is not read back into the Receber_2, so the object keeps whatever id it
        // had before the insert.
        stmt.execute();
        stmt.close();
    }

    /**
     * Unlike inserir, this column list leaves out juros_rec and multa_rec, so those keep their
     * stored values and parameter 22 here is retencao_rec rather than juros_rec. Copying setters
     * between the two methods without adjusting the indexes would shift every later value into the
     * wrong column. Within this class those two columns change through baixar,
     * baixarBoletoReceber, estornar and estornarRecebimento.
     */
    public void alterar(Receber_2 receber) throws Exception {
        PreparedStatement stmt = getConnection().prepareStatement("update receber set id_empresa = ?,id_cliente = ?,id_usuario = ?,id_cobrador = ?,id_vendedor = ?,id_operador = ?,id_pagamento = ?,id_planocontas = ?,id_talbevex = ?,id_convenio = ?,tipo = ?,status = ?,documento = ?,n_documento = ?,lancamento = ?,emissao = ?,vencimento = ?,parcela = ?,valor_original = ?,valor_rec = ?,data_rec = ?,retencao_rec = ?,valor_arec = ?,valor_desconto = ?,agencia = ?,conta = ?,conciliado = ?,numero_cheque = ?,numero_boleto = ?,historico = ?,obs = ? where id = ?;");
        stmt.setInt(1, receber.getId_empresa());
        stmt.setInt(2, receber.getId_cliente());
        stmt.setInt(3, receber.getId_usuario());
        stmt.setInt(4, receber.getId_cobrador());
        stmt.setInt(5, receber.getId_vendedor());
        stmt.setInt(6, receber.getId_operador());
        stmt.setInt(7, receber.getId_pagamento());
        stmt.setInt(8, receber.getId_planocontas());
        stmt.setInt(9, receber.getId_talbevex());
        stmt.setInt(10, receber.getId_convenio());
        stmt.setString(11, receber.getTipo());
        stmt.setString(12, receber.getStatus());
        stmt.setString(13, receber.getDocumento());
        stmt.setString(14, receber.getN_documento());
        stmt.setString(15,receber.getLancamento());
        stmt.setString(16,receber.getEmissao());
        stmt.setString(17, receber.getVencimento());
        stmt.setString(18, receber.getParcela());
        stmt.setDouble(19, receber.getValor_original());
        stmt.setDouble(20, receber.getValor_rec());
        stmt.setString(21, receber.getData_rec());
        stmt.setDouble(22, receber.getRetencao_rec());
        stmt.setDouble(23, receber.getValor_arec());
        stmt.setDouble(24, receber.getValor_desconto());
        stmt.setString(25, receber.getAgencia());
        stmt.setString(26, receber.getConta());
        stmt.setString(27, receber.getConciliado());
        stmt.setString(28, receber.getNumero_cheque());
        stmt.setString(29, receber.getNumero_boleto());
        stmt.setString(30, receber.getHistorico());
        stmt.setString(31, receber.getObs());
        // Parameter 32 is the where key; an id that matches no row updates nothing and raises no
        // error.
        stmt.setInt(32,receber.getId());
        stmt.execute();
        stmt.close();
    }

    /**
     * Returns a new Receber_2 filled from the matching row, or left as its constructor made it
     * when no row matches. Callers therefore get a non-null object either way and must check the
     * id or another field to tell the two cases apart. Only the first row is read.
     */
    public Receber_2 getReceber(int id) throws Exception {
        Receber_2 receber = new Receber_2();
        PreparedStatement stmt = getConnection().prepareStatement("select * from receber where id  = '" + id + "';");
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            receber.setId(rs.getInt("id"));
            receber.setId_empresa(rs.getInt("id_empresa"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_cobrador(rs.getInt("id_cobrador"));
            receber.setId_vendedor(rs.getInt("id_vendedor"));
            receber.setId_operador(rs.getInt("id_operador"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setId_planocontas(rs.getInt("id_planocontas"));
            receber.setId_talbevex(rs.getInt("id_talbevex"));
            receber.setId_convenio(rs.getInt("id_convenio"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setN_documento(rs.getString("n_documento"));
            receber.setLancamento(rs.getString("lancamento"));
            receber.setEmissao(rs.getString("emissao"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setRetencao_rec(rs.getDouble("retencao_rec"));
            receber.setValor_arec(rs.getDouble("valor_arec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setAgencia(rs.getString("agencia"));
            receber.setConta(rs.getString("conta"));
            receber.setConciliado(rs.getString("conciliado"));
            receber.setNumero_cheque(rs.getString("numero_cheque"));
            receber.setNumero_boleto(rs.getString("numero_boleto"));
            receber.setHistorico(rs.getString("historico"));
            receber.setObs(rs.getString("obs"));
        }
        rs.close();
        stmt.close();
        return receber;
    }

    public Receber_2 getReceberNossoNumero(String nossoNumero) throws Exception {
        Receber_2 receber = new Receber_2();
        // Adding 0 makes MySQL convert the bound text to a number, so the comparison with
        // numero_boleto is numeric. For example, a nossoNumero of '000123' matches a stored 123 or
        // '123'. When several rows share that number, only the first one returned is mapped.
        PreparedStatement stmt = getConnection().prepareStatement("select * from receber where numero_boleto = ?+0;");
        stmt.setString(1, nossoNumero);
        ResultSet rs = stmt.executeQuery();
        if (rs.next()) {
            receber.setId(rs.getInt("id"));
            receber.setId_empresa(rs.getInt("id_empresa"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_cobrador(rs.getInt("id_cobrador"));
            receber.setId_vendedor(rs.getInt("id_vendedor"));
            receber.setId_operador(rs.getInt("id_operador"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setId_planocontas(rs.getInt("id_planocontas"));
            receber.setId_talbevex(rs.getInt("id_talbevex"));
            receber.setId_convenio(rs.getInt("id_convenio"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setN_documento(rs.getString("n_documento"));
            receber.setLancamento(rs.getString("lancamento"));
            receber.setEmissao(rs.getString("emissao"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setRetencao_rec(rs.getDouble("retencao_rec"));
            receber.setValor_arec(rs.getDouble("valor_arec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setAgencia(rs.getString("agencia"));
            receber.setConta(rs.getString("conta"));
            receber.setConciliado(rs.getString("conciliado"));
            receber.setNumero_cheque(rs.getString("numero_cheque"));
            receber.setNumero_boleto(rs.getString("numero_boleto"));
            receber.setHistorico(rs.getString("historico"));
            receber.setObs(rs.getString("obs"));
        }
        rs.close();
        stmt.close();
        return receber;
    }

    public ArrayList<Receber_2> getListaReceber() throws Exception {
        ArrayList<Receber_2> lista = new ArrayList<Receber_2>();
        // Returns only rows whose tipo is FD or FV, whose status is CA and whose id_cliente is
        // above 2. No charges are computed and no client is attached, unlike the other list
        // methods.
        PreparedStatement stmt = getConnection().prepareStatement("select * from receber where tipo in ('FD', 'FV') and status = 'CA' and id_cliente > 2;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Receber_2 receber = new Receber_2();
            receber.setId(rs.getInt("id"));
            receber.setId_empresa(rs.getInt("id_empresa"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_cobrador(rs.getInt("id_cobrador"));
            receber.setId_vendedor(rs.getInt("id_vendedor"));
            receber.setId_operador(rs.getInt("id_operador"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setId_planocontas(rs.getInt("id_planocontas"));
            receber.setId_talbevex(rs.getInt("id_talbevex"));
            receber.setId_convenio(rs.getInt("id_convenio"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setN_documento(rs.getString("n_documento"));
            receber.setLancamento(rs.getString("lancamento"));
            receber.setEmissao(rs.getString("emissao"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setRetencao_rec(rs.getDouble("retencao_rec"));
            receber.setValor_arec(rs.getDouble("valor_arec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setAgencia(rs.getString("agencia"));
            receber.setConta(rs.getString("conta"));
            receber.setConciliado(rs.getString("conciliado"));
            receber.setNumero_cheque(rs.getString("numero_cheque"));
            receber.setNumero_boleto(rs.getString("numero_boleto"));
            receber.setHistorico(rs.getString("historico"));
            receber.setObs(rs.getString("obs"));
            lista.add(receber);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public ArrayList<Receber_2> getListaReceber(int id_empresa) throws Exception {
        ArrayList<Receber_2> lista = new ArrayList<Receber_2>();
        // Returns the 30 rows with the highest id for the given empresa. The dias column is
        // datediff(vencimento, data_rec) for status CR and datediff(vencimento, today) otherwise,
        // so it turns negative once the due date has passed: an open title due 10 days ago gives
        // -10. The inner join on pagamento drops rows whose id_pagamento has no pagamento row. The
        // juros and multa columns carry the empresa's rates, which are read below as percentages.
        PreparedStatement stmt = getConnection().prepareStatement("select r.*,p.retencao, e.juros_diario juros, e.multa, p.retencao, if(r.status = 'CR',(select datediff(r.vencimento,r.data_rec)) ,(select datediff(r.vencimento,curdate())) ) as dias from receber r inner join empresa e inner join pagamento p on r.id_empresa = e.id and r.id_pagamento = p.id where r.id_empresa = '" + id_empresa + "' and r.tipo in ('FV','FD') order by id desc limit 0,30;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Receber_2 receber = new Receber_2();
            receber.setId(rs.getInt("id"));
            receber.setId_empresa(rs.getInt("id_empresa"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_cobrador(rs.getInt("id_cobrador"));
            receber.setId_vendedor(rs.getInt("id_vendedor"));
            receber.setId_operador(rs.getInt("id_operador"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setId_planocontas(rs.getInt("id_planocontas"));
            receber.setId_talbevex(rs.getInt("id_talbevex"));
            receber.setId_convenio(rs.getInt("id_convenio"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setN_documento(rs.getString("n_documento"));
            receber.setLancamento(rs.getString("lancamento"));
            receber.setEmissao(rs.getString("emissao"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setRetencao_rec(rs.getDouble("retencao_rec"));
            receber.setValor_arec(rs.getDouble("valor_arec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setAgencia(rs.getString("agencia"));
            receber.setConta(rs.getString("conta"));
            receber.setConciliado(rs.getString("conciliado"));
            receber.setNumero_cheque(rs.getString("numero_cheque"));
            receber.setNumero_boleto(rs.getString("numero_boleto"));
            receber.setHistorico(rs.getString("historico"));
            receber.setObs(rs.getString("obs"));
            // Keeps the query's day count on the object; capturarJurosRestante and
            // capturarMultaRestante read it back through getDias, so it must be set before they
            // run.
            receber.setDias(rs.getInt("dias"));
            // Cálculo de retenção
            receber.setRetencao(Funcoes.descontoANBT(receber.getValor_original(), rs.getDouble("p.retencao")));
            // Makes one clienteDao call per row, so a full page makes 30 client lookups on top of
            // the list query.
            receber.setCliente(clienteDao.getCliente(receber.getId_cliente()));

            // --- Cálculo de juros/multa respeitando pagamentos parciais ---
            // Dias em atraso contados até hoje, a partir do vencimento ou da data de pagamento, se esta for posterior
            long dias = calcularDias(receber.getVencimento(), receber.getData_rec());

            // valorAbatido is the part of the payments so far that went toward principal: the
            // total received minus its interest and fine portions. Example: valor_original 1000,
            // valor_rec 300, juros_rec 10 and multa_rec 20 give valorAbatido 270 and
            // principalAberto 730.
            double valorAbatido = receber.getValor_rec() - receber.getJuros_rec() - receber.getMulta_rec();
            // Calcula juros e multa sobre o principal em aberto
            double principalAberto = receber.getValor_original() - valorAbatido;
            double juros = 0.0;
            double multa = 0.0;
            // Charges accrue in this block only for status CA with at least one day counted by
            // calcularDias. A CR row, or one not yet past due, keeps 0 from this block.
            if(dias > 0 && receber.getStatus().equals("CA")) {
                // The empresa's juros column is a percent per day, so 0.1 becomes 0.001. With the
                // 730 open principal above and 5 days, the interest is 730 × 0.001 × 5 = 3.65.
                double taxaJuros = rs.getDouble("juros") / 100.0;
                // Juros calculado sobre o principal em aberto (applied per day)
                juros = principalAberto * taxaJuros * dias;
                // Multa é calculada uma única vez sobre o valor original
                multa = Funcoes.acrescimo(receber.getValor_original(), rs.getDouble("multa"));
                // Se houver pagamentos anteriores que cobriram a multa, deduz do valor calculado
                multa = multa - receber.getMulta_rec();
                // Without these floors, a negative principalAberto (payments beyond the original
                // value) would give negative interest. Likewise, a multa_rec above the computed
                // fine would give a negative fine.
                if(juros < 0) juros = 0;
                if(multa < 0) multa = 0;
            }

            // Caso ainda haja saldo de juros/multa a cobrar com base em pagamentos anteriores, calcula o restante
            juros += capturarJurosRestante(receber, rs.getDouble("juros"), dias);
            // The two helpers cover the span between vencimento and the last payment, which
            // calcularDias leaves out because it counts from the payment date. Multa comes from
            // only one path per row, because the block above needs dias > 0 and
            // capturarMultaRestante needs dias == 0.
            multa += capturarMultaRestante(receber, rs.getDouble("multa"), dias);

            // Only the stored fields pass through Funcoes.formatoReal2; valorCorrigido below is
            // built from the raw juros and multa.
            receber.setJuros(Funcoes.formatoReal2(juros));
            receber.setMulta(Funcoes.formatoReal2(multa));

            // Principal em aberto + juros + multa - desconto - retenção
            double valorCorrigido = principalAberto + juros + multa - receber.getValor_desconto() - receber.getRetencao();
            receber.setCorrigido(Funcoes.formatoReal2(valorCorrigido));
            // A CR row reports 0 as its corrected value whatever the formula gave, so leftover
            // amounts never show for it.
            if(receber.getStatus().equals("CR")) {
                if(valorCorrigido != 0)
                    receber.setCorrigido(0.0);
            }

            lista.add(receber);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * The where text is appended as the entire condition and nothing follows it, so it may also
     * carry ordering or a limit. An empty string leaves a bare where, and the query fails. The
     * inner joins on empresa, cliente and pagamento leave out titles lacking any of the three.
     */
    public ArrayList<Receber_2> getListaReceber(String where) throws Exception {
        ArrayList<Receber_2> lista = new ArrayList<Receber_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select c.endereco,c.rg,c.ie,c.numero,c.id_cidade,c.bairro,c.referencia,c.apelido_adi,c.limite_credito,c.cpf_cnpj,c.id c_id,c.nome c_nome, r.*, p.retencao, e.juros_diario juros, e.multa, if(r.status = 'CR',(select datediff(r.vencimento,r.data_rec)) ,(select datediff(r.vencimento,curdate())) ) as dias from receber r inner join empresa e inner join cliente c inner join pagamento p on r.id_empresa = e.id and r.id_cliente = c.id and r.id_pagamento = p.id \nwhere " + where);
        ResultSet rs = stmt.executeQuery();
        while (rs.next()) {
            Receber_2 receber = new Receber_2();
            // Fills in place the Cliente_2 that getCliente returns on the new Receber_2. The
            // joined client id and name are aliased c_id and c_nome so they stay apart from
            // receber's own columns in r.*.
            Cliente_2 cliente = receber.getCliente();
            cliente.setId(rs.getInt("c_id"));
            cliente.setNome(rs.getString("c_nome"));
            cliente.setCpf_cnpj(rs.getString("cpf_cnpj"));
            cliente.setEndereco(rs.getString("endereco"));
            cliente.setRg(rs.getString("rg"));
            cliente.setIe(rs.getString("ie"));
            cliente.setNumero(rs.getString("numero"));
            cliente.setId_cidade(rs.getInt("id_cidade"));
            cliente.setBairro(rs.getString("bairro"));
            cliente.setReferencia(rs.getString("referencia"));
            cliente.setApelido_adi(rs.getString("apelido_adi"));
            cliente.setLimite_credito(rs.getDouble("limite_credito"));
            receber.setCliente(cliente);
            receber.setId(rs.getInt("id"));
            receber.setId_empresa(rs.getInt("id_empresa"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_cobrador(rs.getInt("id_cobrador"));
            receber.setId_vendedor(rs.getInt("id_vendedor"));
            receber.setId_operador(rs.getInt("id_operador"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setId_planocontas(rs.getInt("id_planocontas"));
            receber.setId_talbevex(rs.getInt("id_talbevex"));
            receber.setId_convenio(rs.getInt("id_convenio"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setN_documento(rs.getString("n_documento"));
            receber.setLancamento(rs.getString("lancamento"));
            receber.setEmissao(rs.getString("emissao"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setRetencao_rec(rs.getDouble("retencao_rec"));
            receber.setValor_arec(rs.getDouble("valor_arec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setAgencia(rs.getString("agencia"));
            receber.setConta(rs.getString("conta"));
            receber.setConciliado(rs.getString("conciliado"));
            receber.setNumero_cheque(rs.getString("numero_cheque"));
            receber.setNumero_boleto(rs.getString("numero_boleto"));
            receber.setHistorico(rs.getString("historico"));
            receber.setObs(rs.getString("obs"));
            receber.setDias(rs.getInt("dias"));
            // Retention is derived from valor_original and the pagamento's retencao through
            // Funcoes.descontoANBT, and it is subtracted from the corrected value below. The
            // stored retencao_rec is not used for this.
            receber.setRetencao(Funcoes.descontoANBT(receber.getValor_original(), rs.getDouble("p.retencao")));

            // --- Mesmo tratamento usado em getListaReceber ---
            long dias = calcularDias(receber.getVencimento(), receber.getData_rec());

            // These are the same steps, with the same worked numbers, as in getListaReceber(int).
            // A change to the charge rules has to be repeated in all three list methods.
            double valorAbatido = receber.getValor_rec() - receber.getJuros_rec() - receber.getMulta_rec();
            double principalAberto = receber.getValor_original() - valorAbatido;
            double juros = 0.0;
            double multa = 0.0;
            if(dias > 0 && receber.getStatus().equals("CA")) {
                double taxaJuros = rs.getDouble("juros") / 100.0;
                juros = principalAberto * taxaJuros * dias;
                multa = Funcoes.acrescimo(receber.getValor_original(), rs.getDouble("multa"));
                multa = multa - receber.getMulta_rec();
                if(juros < 0) juros = 0;
                if(multa < 0) multa = 0;
            }

            juros += capturarJurosRestante(receber, rs.getDouble("juros"), dias);
            multa += capturarMultaRestante(receber, rs.getDouble("multa"), dias);

            receber.setJuros(Funcoes.formatoReal2(juros));
            receber.setMulta(Funcoes.formatoReal2(multa));

            double valorCorrigido = principalAberto + juros + multa - receber.getValor_desconto() - receber.getRetencao();
            receber.setCorrigido(Funcoes.formatoReal2(valorCorrigido));
            if(receber.getStatus().equals("CR")) {
                if(valorCorrigido != 0)
                    receber.setCorrigido(0.0);
            }

            lista.add(receber);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Calcula os dias de atraso:
     * - se hoje <= vencimento -> 0 dias
     * - se dataRec (pagamento) existe e não for vazio -> base = dataRec (mas se dataRec <= vencimento base = vencimento)
     * - senão base = vencimento
     * Sempre devolve >= 0.
     */
    private long calcularDias(String vencimento, String dataRec) {
        // The yyyy-MM-dd pattern is strict. A vencimento or non-empty dataRec in another form, or
        // a null vencimento, makes LocalDate.parse throw, which aborts the whole list being built.
        DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate hoje = LocalDate.now();
        LocalDate dtVenc = LocalDate.parse(vencimento, FORMATTER);
        // Today comes from the JVM clock, while the query's dias column uses the database's
        // curdate(). When the two clocks sit on different dates, the counts can differ by a day.
        if(!hoje.isAfter(dtVenc)) {
            return 0;
        }
        LocalDate dataBase;
        if(dataRec != null && !dataRec.isEmpty()) {
            LocalDate dtRec = LocalDate.parse(dataRec, FORMATTER);
            // Examples: due 10 days ago and paid 4 days ago counts from the payment and returns 4.
            // Paid before the due date, or not paid at all, counts from vencimento and returns 10.
            dataBase = (dtRec.isAfter(dtVenc)) ? dtRec : dtVenc;
        } else {
            dataBase = dtVenc;
        }
        long dias = ChronoUnit.DAYS.between(dataBase, hoje);
        // A dataRec later than today would give a negative span, which max turns into 0.
        return Math.max(dias, 0);
    }

    /**
     * Applies only to CA rows whose query dias is negative, meaning past due by the database's
     * count. The day span is that overdue count minus the dias from calcularDias, which is the
     * days between vencimento and the last payment. Interest runs at taxaJuros percent per day on
     * the full valor_original, not on the open principal, and juros_rec is subtracted. Example:
     * 1000 at 0.1, due 10 days ago and paid 4 days ago gives a span of 6, so 1000 × 0.001 × 6 = 6,
     * and juros_rec 2 leaves 4. Unlike capturarMultaRestante, the result has no floor.
     */
    private double capturarJurosRestante(Receber_2 receber, double taxaJuros, long dias) {
        double valorJurosRestante = 0;
        if (receber.getDias() < 0 && receber.getStatus().equals("CA")) {
            double valorCorrigido = receber.getValor_original();
            double juros = valorCorrigido * (taxaJuros / 100);
            double jurosTotal = juros * ((receber.getDias() * -1) - dias);
            valorJurosRestante = jurosTotal - receber.getJuros_rec();
        }
        return valorJurosRestante;
    }

    /**
     * Applies only to CA rows that are past due by the query's count while calcularDias returned
     * 0. That happens when the last payment date is today or later. The fine is the value
     * Funcoes.acrescimo gives for valor_original at taxaMulta, minus multa_rec already paid, with
     * a floor of 0.
     */
    private double capturarMultaRestante(Receber_2 receber, double taxaMulta, long dias) {
        double valorMultaRestante = 0;
        if (receber.getDias() < 0 && receber.getStatus().equals("CA") && dias == 0) {
            double multaTotal = Funcoes.acrescimo(receber.getValor_original(), taxaMulta);
            valorMultaRestante = multaTotal - receber.getMulta_rec();
            if (valorMultaRestante < 0) {
                valorMultaRestante = 0;
            }
        }
        return valorMultaRestante;
    }

    /**
     * The where text is appended right after the tipo filter, so it must be empty or start with a
     * connective such as "and". Results are ordered by client name, then due date, then document.
     * The charge steps below match the other two list methods.
     */
    public ArrayList<Receber_2> getListaReceberTitulos(String where) throws Exception {
        ArrayList<Receber_2> lista = new ArrayList<Receber_2>();
        PreparedStatement stmt = getConnection().prepareStatement("select c.endereco,c.rg,c.ie,c.numero,c.id_cidade,c.bairro,c.referencia,c.apelido_adi,c.limite_credito,c.cpf_cnpj,c.id c_id,c.nome c_nome, r.*, e.juros_diario juros, e.multa, if(r.status = 'CR',(select datediff(r.vencimento,r.data_rec)) ,(select datediff(r.vencimento,curdate())) ) as dias from receber r inner join empresa e inner join cliente c on r.id_empresa = e.id and r.id_cliente = c.id where r.tipo in ('FV','FD') " + where + " order by c.nome,r.vencimento,r.documento;");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()){
            Receber_2 receber = new Receber_2();
            Cliente_2 cliente = receber.getCliente();
            cliente.setId(rs.getInt("c_id"));
            cliente.setNome(rs.getString("c_nome"));
            cliente.setCpf_cnpj(rs.getString("cpf_cnpj"));
            cliente.setEndereco(rs.getString("endereco"));
            cliente.setRg(rs.getString("rg"));
            cliente.setIe(rs.getString("ie"));
            cliente.setNumero(rs.getString("numero"));
            cliente.setId_cidade(rs.getInt("id_cidade"));
            cliente.setBairro(rs.getString("bairro"));
            cliente.setReferencia(rs.getString("referencia"));
            cliente.setApelido_adi(rs.getString("apelido_adi"));
            cliente.setLimite_credito(rs.getDouble("limite_credito"));
            receber.setCliente(cliente);
            receber.setId(rs.getInt("id"));
            receber.setId_empresa(rs.getInt("id_empresa"));
            receber.setId_cliente(rs.getInt("id_cliente"));
            receber.setId_usuario(rs.getInt("id_usuario"));
            receber.setId_cobrador(rs.getInt("id_cobrador"));
            receber.setId_vendedor(rs.getInt("id_vendedor"));
            receber.setId_operador(rs.getInt("id_operador"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            receber.setId_planocontas(rs.getInt("id_planocontas"));
            receber.setId_talbevex(rs.getInt("id_talbevex"));
            receber.setId_convenio(rs.getInt("id_convenio"));
            receber.setTipo(rs.getString("tipo"));
            receber.setStatus(rs.getString("status"));
            receber.setDocumento(rs.getString("documento"));
            receber.setN_documento(rs.getString("n_documento"));
            receber.setLancamento(rs.getString("lancamento"));
            receber.setEmissao(rs.getString("emissao"));
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setValor_rec(rs.getDouble("valor_rec"));
            receber.setData_rec(rs.getString("data_rec"));
            receber.setJuros_rec(rs.getDouble("juros_rec"));
            receber.setMulta_rec(rs.getDouble("multa_rec"));
            receber.setRetencao_rec(rs.getDouble("retencao_rec"));
            receber.setValor_arec(rs.getDouble("valor_arec"));
            receber.setValor_desconto(rs.getDouble("valor_desconto"));
            receber.setAgencia(rs.getString("agencia"));
            receber.setConta(rs.getString("conta"));
            receber.setConciliado(rs.getString("conciliado"));
            receber.setNumero_cheque(rs.getString("numero_cheque"));
            receber.setNumero_boleto(rs.getString("numero_boleto"));
            receber.setHistorico(rs.getString("historico"));
            receber.setObs(rs.getString("obs"));
            receber.setDias(rs.getInt("dias"));
            receber.setCorrigido(rs.getDouble("valor_original"));

            // --- Mesmo cálculo de juros/multa adotado em getListaReceber/getListaReceber(int id_empresa) ---
            long dias = calcularDias(receber.getVencimento(), receber.getData_rec());

            double valorAbatido = receber.getValor_rec() - receber.getJuros_rec() - receber.getMulta_rec();
            double principalAberto = receber.getValor_original() - valorAbatido;
            double juros = 0.0;
            double multa = 0.0;
            if(dias > 0 && receber.getStatus().equals("CA")) {
                double taxaJuros = rs.getDouble("juros") / 100.0;
                juros = principalAberto * taxaJuros * dias;
                multa = Funcoes.acrescimo(receber.getValor_original(), rs.getDouble("multa"));
                multa = multa - receber.getMulta_rec();
                if(juros < 0) juros = 0;
                if(multa < 0) multa = 0;
            }

            juros += capturarJurosRestante(receber, rs.getDouble("juros"), dias);
            multa += capturarMultaRestante(receber, rs.getDouble("multa"), dias);

            receber.setJuros(Funcoes.formatoReal2(juros));
            receber.setMulta(Funcoes.formatoReal2(multa));

            double valorCorrigido = principalAberto + juros + multa - receber.getValor_desconto() - receber.getRetencao();
            receber.setCorrigido(Funcoes.formatoReal2(valorCorrigido));
            if(receber.getStatus().equals("CR")) {
                if(valorCorrigido != 0)
                    receber.setCorrigido(0.0);
            }

            lista.add(receber);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    /**
     * Lista as parcelas a receber ou recebidas vinculadas ao ID da venda para impressão do cupom.
     * @param id_venda - ID da venda a receber para uso na impressão do Cupom.
     */
    public ArrayList<Receber_2> getListaReceberImpressaoCupomVenda(int id_venda) throws Exception {
        ArrayList<Receber_2> lista = new ArrayList<>();
        // Matches FV rows whose documento holds the sale id as text. Only vencimento, parcela,
        // valor_original and id_pagamento are filled; the other fields stay as Receber_2
        // constructs them. There is no ordering clause, so rows come back in whatever order the
        // database returns them.
        PreparedStatement stmt = getConnection().prepareStatement("select vencimento,parcela,valor_original,id_pagamento from receber where tipo = 'FV' and documento = '" + id_venda +"';");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()) {
            Receber_2 receber = new Receber_2();
            receber.setVencimento(rs.getString("vencimento"));
            receber.setParcela(rs.getString("parcela"));
            receber.setValor_original(rs.getDouble("valor_original"));
            receber.setId_pagamento(rs.getInt("id_pagamento"));
            lista.add(receber);
        }
        rs.close();
        stmt.close();
        return lista;
    }

    public void baixar(Receber_2 receber) throws Exception {
        // Writes the settlement columns plus id_talbevex and historico for one id. The status is
        // whatever the caller put on the object; nothing here derives it from the amounts.
        PreparedStatement stmt = getConnection().prepareStatement("update receber set id_talbevex = ?, data_rec = ?, valor_rec = ?, status = ?, juros_rec = ?, multa_rec = ?, retencao_rec = ?, valor_desconto = ?, valor_arec = ?, historico = ? where id = ?;");
        stmt.setInt(1, receber.getId_talbevex());
        stmt.setString(2,receber.getData_rec());
        stmt.setDouble(3, receber.getValor_rec());
        stmt.setString(4,receber.getStatus());
        stmt.setDouble(5, receber.getJuros_rec());
        stmt.setDouble(6, receber.getMulta_rec());
        stmt.setDouble(7, receber.getRetencao_rec());
        stmt.setDouble(8, receber.getValor_desconto());
        stmt.setDouble(9, receber.getValor_arec());
        stmt.setString(10,receber.getHistorico());
        stmt.setInt(11,receber.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    public void baixarBoletoReceber(Receber_2 receber) throws Exception {
        // Always sets status CR regardless of the amounts. Unlike baixar, it leaves
        // valor_desconto, retencao_rec, id_talbevex and historico at their stored values.
        PreparedStatement stmt = getConnection().prepareStatement("update receber set data_rec = ?, valor_rec = ?, multa_rec = ?, juros_rec = ?, valor_arec = ?, status = ? where id = ?;");
        stmt.setString(1, receber.getData_rec());
        stmt.setDouble(2, receber.getValor_rec());
        stmt.setDouble(3, receber.getMulta_rec());
        stmt.setDouble(4, receber.getJuros_rec());
        stmt.setDouble(5, receber.getValor_arec());
        stmt.setString(6, "CR");
        stmt.setInt(7,receber.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Sets the receber row's tipo to CC, leaving its status as it was, and stores the caller's
     * historico. It then moves that account's recebimento rows still tagged FV to FC, and its
     * PENDENTE boletoreceber rows to CANCELADO. Rows in other states are left as they are.
     */
    public void cancelar(Receber_2 receber) throws Exception {
        // Marca a conta a receber como cancelada.
        PreparedStatement stmt = null;
        stmt = getConnection().prepareStatement("update receber set historico = ?, tipo = ? where id = ?;");
        stmt.setString(1,receber.getHistorico());
        stmt.setString(2,"CC");
        stmt.setInt(3, receber.getId());
        stmt.executeUpdate();
        stmt.close();
        // Cancela Recebimentos dentro da Movimentação.
        stmt = null;
        // id_controle is the column that ties recebimento rows to the receber id used here.
        stmt = getConnection().prepareStatement("update recebimento set tipo = ? where tipo = ? and id_controle = ?;");
        stmt.setString(1, "FC"); // Final Cancelado.
        stmt.setString(2, "FV"); // Final de Venda.
        stmt.setInt(3, receber.getId()); // Este é o receber.
        stmt.executeUpdate();
        stmt.close();
        // Cancela Boleto dentro da Lista de Boletos.
        stmt = null;
        stmt = getConnection().prepareStatement("update boletoreceber set status = ? where status = ? and id_receber = ?;");
        stmt.setString(1, "CANCELADO");
        stmt.setString(2, "PENDENTE");
        stmt.setInt(3,receber.getId()); // Este é o receber.
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Cancela a parcela de venda quando a venda é cancelada.
     */
    public void cancelarFV(int id_venda) throws Exception {
        // Finds the FV rows whose documento holds the sale id as text and applies to each the same
        // three updates as cancelar, except that historico is not changed. A sale with no FV rows
        // leaves everything untouched.
        PreparedStatement stmt = getConnection().prepareStatement("select id from receber where documento = '"+id_venda+"' and tipo = 'FV';");
        ResultSet rs = stmt.executeQuery();
        while(rs.next()) {
            PreparedStatement stmt2 = null;
            stmt2 = getConnection().prepareStatement("update receber set tipo = ? where id = ? ;");
            stmt2.setString(1, "CC");
            stmt2.setInt(2,rs.getInt("id"));
            stmt2.executeUpdate();
            stmt2.close();
            // Cancela Recebimentos dentro da Movimentação.
            stmt2 = null;
            stmt2 = getConnection().prepareStatement("update recebimento set tipo = ? where tipo = ? and id_controle = ?;");
            stmt2.setString(1, "FC"); // Final Cancelado.
            stmt2.setString(2, "FV"); // Final de Venda.
            stmt2.setInt(3, rs.getInt("id")); // Este é o receber.
            stmt2.executeUpdate();
            stmt2.close();
            // Cancela Boleto dentro da Lista de Boletos.
            stmt2 = null;
            stmt2 = getConnection().prepareStatement("update boletoreceber set status = ? where status = ? and id_receber = ?;");
            stmt2.setString(1, "CANCELADO");
            stmt2.setString(2, "PENDENTE");
            stmt2.setInt(3,rs.getInt("id"));
            stmt2.executeUpdate();
            stmt2.close();
        }
        rs.close();
        stmt.close();
    }

    public void estornar(Receber_2 receber, Usuario_2 usuario) throws Exception {
        // Retorna o status da conta a receber para Aberto e zera os recebimentos.
        PreparedStatement stmt = getConnection().prepareStatement("update receber set valor_rec = ?, valor_arec = 0, valor_desconto = 0, juros_rec = 0, multa_rec = 0, retencao_rec = 0, status = ?, data_rec = ?, historico = ? where id = ?;");
        stmt.setDouble(1,0);
        stmt.setString(2,"CA");
        // Binding null writes SQL NULL to data_rec, so the list methods' calcularDias counts from
        // vencimento for this row afterwards.
        stmt.setString(3,null);
        stmt.setString(4, receber.getHistorico());
        stmt.setInt(5, receber.getId());
        stmt.executeUpdate();
        stmt.close();
        // Marca os recebimentos da conta como estornados.
        stmt = getConnection().prepareStatement("update recebimento set tipo = ?, id_usuarioautorizo = ?, data_horaautorizo = now() where tipo = ? and id_controle = ?;");
        stmt.setString(1, "FE"); // FE = Final Extorno.
        stmt.setInt(2, usuario.getId()); // Usuário que autorizou o estorno.
        stmt.setString(3, "FV"); // FV = Final Venda.
        stmt.setInt(4, receber.getId());
        stmt.executeUpdate();
        stmt.close();
    }

    /**
     * Reverses one recebimento against its receber inside a single transaction, in three steps:
     * tag the recebimento FE, subtract its amounts from the receber, then clear data_rec if
     * nothing received remains.
     */
    public void estornarRecebimento(Receber_2 receber, Recebimento_2 recebimento, Usuario_2 usuario) throws Exception {
        Connection con = getConnection(); // getConnection() é um método que retorna a conexão ativa
        PreparedStatement stmt = null;
        try {
            con.setAutoCommit(false); // Permite desfazer as alterações em caso de erro

            // Marca como estornado na tabela recebimento
            stmt = con.prepareStatement("update recebimento set tipo = ?, id_usuarioautorizo = ?, data_horaautorizo = now() where id = ?;");
            stmt.setString(1, "FE");
            stmt.setInt(2, usuario.getId());
            stmt.setInt(3, recebimento.getId());
            stmt.executeUpdate();
            stmt.close();

            // Atualiza o receber descontando os valores estornados
            // GREATEST() impede que valor_rec e valor_arec fiquem negativos
            stmt = con.prepareStatement("update receber set valor_rec = GREATEST(valor_rec - ?, 0), valor_arec = GREATEST(valor_arec - ?, 0), valor_desconto = valor_desconto - ?, juros_rec = juros_rec - ?, multa_rec = multa_rec - ?, retencao_rec = retencao_rec - ?, status = ?, historico = ? where id = ?;");
            stmt.setDouble(1, recebimento.getValor());
            stmt.setDouble(2, recebimento.getValor());
            stmt.setDouble(3, recebimento.getDesconto());
            stmt.setDouble(4, recebimento.getJuros());
            stmt.setDouble(5, recebimento.getMulta());
            stmt.setDouble(6, recebimento.getRetencao());
            stmt.setString(7, "CA");
            stmt.setString(8, receber.getHistorico());
            stmt.setInt(9, receber.getId());
            stmt.executeUpdate();
            stmt.close();

            // Atualiza o campo data_rec: se valor_rec for 0, define como NULL; caso contrário, mantém a data existente
            stmt = con.prepareStatement("update receber set data_rec = CASE WHEN valor_rec = 0 THEN NULL ELSE data_rec END where id = ?;");
            stmt.setInt(1, receber.getId());
            stmt.executeUpdate();
            stmt.close();

            con.commit(); // Confirma todas as alterações no banco de dados
        } catch (Exception ex) {
            // The rollback undoes all three updates. The new exception carries the original
            // message appended right after its fixed text, but not the original exception object.
            con.rollback(); // Desfaz todas as alterações em caso de erro
            throw new Exception("ROLLBACK ATIVADO, ESTA TRANSAÇÃO SERÁ DESFEITA" + ex.getMessage());
        } finally {
            if (stmt != null) stmt.close();
            // Restoring autocommit lets later methods on the same connection commit each statement
            // again. The stmt closed just before is usually already closed, and JDBC treats
            // closing a closed Statement as a no-op.
            con.setAutoCommit(true); // Restaura o autocommit para o padrão
        }
    }

    /**
     * Soma uma quantidade de dias a uma data.
     * @param qtdDias - Quantidade de dias a somar.
     * @param aprtiDeQuando - PARAMETRO DE DATA EM STRING.
     */
    public String somaDataDias(String qtdDias, String aprtiDeQuando) throws Exception {
        // Uses MySQL's date_add, so aprtiDeQuando must be a date string MySQL accepts and qtdDias
        // a number in text form; a count of "-5" gives five days earlier. An input MySQL cannot
        // read yields NULL, which getString returns as null. The empty string comes back only when
        // no row is returned.
        String sql = "select date_add(?, interval ? day) data;";
        PreparedStatement stmt = getConnection().prepareStatement(sql);
        stmt.setString(1, aprtiDeQuando);
        stmt.setString(2, qtdDias);
        ResultSet rs = stmt.executeQuery();
        String ret = "";
        if(rs.next()) ret = rs.getString(1);
        rs.close();
        stmt.close();
        return ret;
    }

    public String somaDataMes(String qtdMes, String aprtiDeQuando) throws Exception {
        // MySQL clamps month arithmetic to the last valid day: adding 1 month to the 31st of a
        // month that precedes a 30-day month gives the 30th. Empty and unreadable input behave as
        // in somaDataDias.
        PreparedStatement stmt = getConnection().prepareStatement("select date_add(?, interval ? month) data;");
        stmt.setString(1, aprtiDeQuando);
        stmt.setString(2, qtdMes);
        ResultSet rs = stmt.executeQuery();
        String ret = "";
        if(rs.next()) ret = rs.getString(1);
        rs.close();
        stmt.close();
        return ret;
    }

    public void alterarParcela(int id, String parcela) throws Exception {
        // Changes only the parcela column; an id with no matching row updates nothing.
        PreparedStatement stmt = getConnection().prepareStatement("update receber set parcela = ? where id ='"+id+"';");
        stmt.setString(1, parcela);
        stmt.executeUpdate();
        stmt.close();
    }

}
